/*
 * Shows a web page in a WebView, with the URL and title taken from the launching intent, a
 * fullscreen container for page video and a progress bar that LongTask animates. MyWebChromeClient
 * and MyWebViewClient both receive this activity and read or change its package-visible fields.
 * The static mProgress and mNewProgress are shared with LongTask. The back key first closes a
 * fullscreen view, then steps back through page history, then finishes.
 */
package com.caldario.tp.modules.desk.ui;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.helper.DeskJumpManager;
import com.caldario.tp.ui.TPBaseActivity;

public class ChinaGoodChildActivity extends TPBaseActivity {

	final static String TAG = ChinaGoodChildActivity.class.getSimpleName();
	FrameLayout mFullscreenContainer;

	View mContentView;
	View mCustomView = null;// 视图的布局
	private WebView mWebView;
	/**
	 * Static so that LongTask can reach the bar without holding the activity; onDestroy clears it
	 * only while it is still this activity's own bar.
	 */
	static ProgressBar mProgress;

	private MyWebChromeClient chromeClient;

	LongTask longtask;
	/**
	 * Latest load percentage reported by MyWebChromeClient, which LongTask uses as the value to
	 * animate up to.
	 */
	static int mNewProgress = 0;

	@Override
	protected int setView() {
		return R.layout.china_good_child;
	}

	@Override
	protected void findViews() {
		super.findViews();
		mFullscreenContainer = (FrameLayout) findViewById(R.id.fullscreen_custom_content);
		mContentView = findViewById(R.id.main_content);
		mWebView = (WebView) findViewById(R.id.pay_webview);
		mProgress = (ProgressBar) findViewById(R.id.pay_pro);

		setTitleText(getIntent().getStringExtra(
				"INTENT_STRING_TITLE"));
		setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID",
				0));
		View view = findViewById(R.id.layout);
		if (view != null) {
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			// The panel gets 60% of the display width, e.g. 768 pixels on a display 1280 pixels
			// wide.
			lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.6f);
			view.setLayoutParams(lp);
		}

	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getWindow()
					.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
							WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
	}

	@Override
	protected void init() {
		String payUrl = getIntent().getStringExtra(
				"INTENT_STRING_URL");
		mWebView.loadUrl(payUrl);
	}

	@Override
	protected void initEvent() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setAllowFileAccess(true);
		webSettings.setLoadWithOverviewMode(true);

		chromeClient = new MyWebChromeClient(this);
		mWebView.setWebChromeClient(chromeClient);
		mWebView.setWebViewClient(new MyWebViewClient(this));

		// Exposes jump() to page scripts under the name client, so the page can open this screen
		// again through DeskJumpManager.
		mWebView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void jump() {
				DeskJumpManager.openChinaGoodChild(
						ChinaGoodChildActivity.this, R.string.china_good_child);
			}
		}, "client");
	}

	@Override
	protected void loadData() {

	}

	public void onPause() {
		super.onPause();
		mWebView.onPause();
	}

	public void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	@Override
	protected void onDestroy() {
		// Comparing with this activity's view keeps a bar set by a newer instance from being
		// cleared.
		if (mProgress != null && mProgress == findViewById(R.id.pay_pro)) {
			mProgress = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// The back key is always consumed here. A fullscreen video closes first, then web
			// history is walked back, and only once there is no history left does the activity
			// finish.
			if (mFullscreenContainer.isShown()) {
				chromeClient.onHideCustomView();
				return true;
			} else if (mWebView.canGoBack()) {
				mWebView.goBack();
				return true;
			} else {
				finish();
				return true;
			}

		}
		return super.onKeyDown(keyCode, event);
	}

}
