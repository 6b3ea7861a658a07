/*
 * Shows a web page in a WebView, with a title bar, an animated progress bar and share menus.
 * preCreate reads the target URL, title and thumbnail from intent extras. loadData adds a scheme
 * when it is missing, signs URLs for one domain, loads the page and attaches a share menu to the
 * right title button. The WebViewClient and WebChromeClient keep titles, progress, full-screen
 * video and JavaScript dialogs in step, while WebLoad receives page HTML from which a share image
 * is picked. Sharing and HD-mode features call classes found by name through reflection, so a
 * missing class only prints a stack trace.
 */
package com.caldario.xixinbase.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MessageDataBase;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.IntentHelper;
import com.caldario.xixinbase.widget.ActionMenuDialog;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class XixinBrowserActivity extends BaseActivity {

	/**
	 * Holds the full-screen video view. Its visibility tells onKeyDown whether Back should leave
	 * full screen first.
	 */
	ViewGroup mVideoContainer;
	/**
	 * Class name that shareToFriendCircle loads by reflection.
	 */
	public static String packageStr = "com.caldario.xixin.modules.friendcircle.util.FriendCircleJumpManager";

	public WebView mWebView;
	/**
	 * Static so that LongTask can reach the bar. onDestroy sets it to null, after which LongTask
	 * leaves the bar alone.
	 */
	static ProgressBar mProgress;
	private WebLoad mWebLoad;
	/**
	 * Comes from the IS_MORE extra and defaults to true. When true, init swaps the right button
	 * background.
	 */
	private boolean isMore;

	/**
	 * Request code passed to the friend picker and matched in onActivityResult.
	 */
	private static final int SEND_FRIEND_REQUEST_CODE = 6;

	/**
	 * This package serves both for resource lookups by name and as the prefix of the classes
	 * loaded by reflection.
	 */
	private static String HD_DIR_PATH = "com.caldario.tp";
	private static String HD_PACKAGE_NAME = HD_DIR_PATH + ".hd";
	private static String hdTpUtil = HD_DIR_PATH + ".utils.TPUtils";
	private static String hdShareSendFriendPackage = HD_DIR_PATH + ".utils.BaseJumpManager";
	private static String hdSendFriendHandler = HD_DIR_PATH + ".utils.XixinShareHandler";

	/**
	 * Latest progress reported by the WebView; LongTask animates toward it.
	 */
	static int mNewProgress = 0;

	/**
	 * mReceiveWebPath keeps the raw path from the intent. mHandlerWebUrl is the URL actually
	 * loaded, after loadData adds a scheme or signs it.
	 */
	private String mReceiveWebPath = "";
	private String mHandlerWebUrl = "";
	private String mReceiveThumbnailUrl = "";
	String mFirstTitle = "";

	/**
	 * Callback of the full-screen custom view currently shown; null when none is shown.
	 */
	WebChromeClient.CustomViewCallback myCallback = null;
	/**
	 * Set once a page finishes. Share menus open, and page images are scanned, only after it is
	 * true.
	 */
	boolean mPageIsFinish = false;
	/**
	 * Maps a page URL to the title that was shown before navigating to it, so Back can restore the
	 * earlier title.
	 */
	HashMap<String, String> mTitleMap = new HashMap<String, String>();
	/**
	 * Cleared during Back so that onReceivedTitle does not overwrite the restored title. It is set
	 * again when a new load starts.
	 */
	boolean isLoadWebTitle = true;
	/**
	 * When true, loadData signs the URL even for hosts outside the checked domain.
	 */
	private boolean isNeedJumpLogin = false;

	/**
	 * Download URL used by AndroidBridge.goMarket.
	 */
	String mUrl = "http://cdn2.down.apk.gfan.com/asdf/Pfiles/2013/8/1/45021_cbb0786e-14d0-4715-8b56-34a0ce91d94e.apk";
	/**
	 * Created with the activity, so posts from JavaScript bridge threads run on the activity's
	 * thread.
	 */
	Handler mBackHandler = new Handler();

	public boolean isNeedJumpLogin() {
		return isNeedJumpLogin;
	}

	public void setNeedJumpLogin(boolean isNeedJumpLogin) {
		this.isNeedJumpLogin = isNeedJumpLogin;
	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
			ActivityStack.getInstance().removeActivity(this);

			// Clearing the static reference keeps LongTask from updating the bar of a destroyed
			// activity.
			if (mProgress != null) {
				mProgress.clearAnimation();
				mProgress = null;
			}
			if (mWebView != null) {
				mWebView.destroyDrawingCache();
				mWebView.clearCache(true);
				/* kill掉activity时，先把WebView从父布局中移除，再销毁WebView。 */
				((ViewGroup) findViewById(ViewIds.pay_container)).removeView(mWebView);
				mWebView.removeAllViews();
				mWebView.clearHistory();
				mWebView.destroy();
				mWebView = null;
			}
			// cancel(true) interrupts the sleeping task, and onPostExecute will not run for it.
			if (longtask != null) {
				longtask.cancel(true);
				longtask = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mVideoContainer.getVisibility() == View.VISIBLE) {
				webChromeClient.onHideCustomView();
			} else {
				AppHelper.sendRightRequest(getUserInfo());
				if (mWebView.canGoBack()) {
					isLoadWebTitle = false;
					String url = mWebView.getUrl();
					if (!mTitleMap.isEmpty() && !TextUtils.isEmpty(mTitleMap.get(url))) {
						setTitleText(mTitleMap.get(url));
						mTitleMap.remove(url);
					} else {
						setTitleText(mFirstTitle);
					}
					mWebView.goBack();
				} else {
					finish();
					mTitleMap.clear();
				}
			}
			// Back is always consumed here; other keys go to the default handling.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		// Any exception from pausing the WebView is printed and swallowed.
		try {
			super.onPause();
			mWebView.onPause();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int setView() {
		return LayoutIds.activity_browser;
	}

	@Override
	public void findViews() {
		mVideoContainer = (ViewGroup) findViewById(ViewIds.video_container);
		mWebView = (WebView) findViewById(ViewIds.pay_webview);
		mProgress = (ProgressBar) findViewById(ViewIds.pay_pro);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void initEvent() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Registered as window.WebLoad, the name used by the script injected in onPageFinished and
		// in getArticlesInfo.
		mWebView.addJavascriptInterface(mWebLoad = new WebLoad(this), "WebLoad");
		mWebView.getSettings().setSupportZoom(false);
		// Appends a marker to the WebView's default user agent rather than replacing it.
		mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + ";im-xixin-mobile");
		// onPageFinished lifts this block on network images.
		mWebView.getSettings().setBlockNetworkImage(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setAllowFileAccess(false);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		mWebView.getSettings().setDomStorageEnabled(true);
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			mWebView.getSettings().setAllowContentAccess(true);
		}

		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				boolean handled = true;
				isLoadWebTitle = true;
				if (url != null // 下载判断
						&& Pattern.compile("((\\.apk)|(\\.exe)|(\\.word)|(\\.ppt)|(\\.xls))$").matcher(url).find()) {
					Uri uri = Uri.parse(url);
					IntentHelper.openViewUri(XixinBrowserActivity.this, uri);
				} else {
					handled = super.shouldOverrideUrlLoading(view, url);
				}
				return handled;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				view.getSettings().setBlockNetworkImage(false);
				mPageIsFinish = true;
				// The page HTML is wrapped in <head> tags and passed to WebLoad.getSource, which
				// stores it for getArticlesInfo.
				view.loadUrl("javascript:window.WebLoad.getSource('<head>'" + "+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
				showRightBtn();
				// The right button stays hidden only when the GO_BACK_ID extra equals p1p_anwser.
				// The default of 0 shows it.
				if (getIntent().getIntExtra("GO_BACK_ID", 0) != StringResIds.p1p_anwser) {
					showRightBtn();
				} else {
					hideRightBtn();
				}
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				isLoadWebTitle = true;
				if (url.contains(".swf") && !isInstalledFlash()) {
					uninstallFlash();
				} else {
					super.onPageStarted(view, url, favicon);
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				System.out.println("onReceivedSslError");
				handler.cancel();
			}
		});

		mWebView.setWebChromeClient(webChromeClient);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void ttt() {

	}

	@Override
	public void init() {

		if (isMore) {
			setRightBtnBG(DrawableIds.more_right_bg_selector);
		}

		if (XiXinApplication.getLevel() == 4) {
			try {
				Class<?> cls = Class.forName(hdTpUtil);
				if (cls != null) {
					Method rightTitle = cls.getMethod("changeTitle",
							new Class[] { BaseActivity.class, boolean.class });
					rightTitle.invoke(null, this, true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void loadData() {
		// A null path shows a placeholder text page and skips normalizing.
		if (mReceiveWebPath == null) {
			mWebView.loadData("空", "text/html", "utf-8");
		} else {
			// The bundled rule page is loaded as given; every other path is normalized.
			if (!mReceiveWebPath.equals("file:///android_asset/rule.html")) {
				if (!mReceiveWebPath.startsWith("http://") && !mReceiveWebPath.startsWith("https://")) {
					mHandlerWebUrl = "http://" + mReceiveWebPath;
				}
				String host = Uri.parse(mHandlerWebUrl).getHost();
				// The leading dot makes this match the domain itself or any subdomain. For domain
				// d.com, the hosts d.com and m.d.com pass, but xd.com fails because the dot is
				// required.
				if ((host != null && ("." + host).endsWith(".caldario.com")) || isNeedJumpLogin) {
					mHandlerWebUrl = ApiActions.signUrl(mHandlerWebUrl);
				}
			}
			setTitleText(mFirstTitle);
		}
		mWebView.loadUrl(mHandlerWebUrl);

		boolean isHdMode = XiXinApplication.getLevel() == 4 ? true : false;

		// Only this exact class, or HD mode, gets a share menu, since subclasses have other simple
		// names. The button is hidden here until onPageFinished shows it.
		if (getClass().getSimpleName().equals(XixinBrowserActivity.class.getSimpleName()) || isHdMode) {
			hideRightBtn();
			if (isHdMode) {

				final List<PopupMenuItem> list = new ArrayList<PopupMenuItem>();

				// The send-to-friend entry appears only when the IS_SHARE_FRIEND extra is true;
				// the friend-circle entry is always added.
				if (getIntent().getBooleanExtra(IntentString.INTENET_BOOLEAN_IS_SHARE_FRIEND, false)) {

					PopupMenuItem item = new PopupMenuItem();
					item.setTitle(getString(StringResIds.share_send_friend));
					// Icons are looked up by name in the HD package. getIdentifier returns 0 when
					// the icon is missing, and the item then has no icon.
					int rid = getResources().getIdentifier("share_friend", "drawable", HD_PACKAGE_NAME);
					if (rid > 0) {
						item.setIconResource(rid);
					}
					list.add(item);
				}

				PopupMenuItem item = new PopupMenuItem();
				item.setTitle(getString(StringResIds.share_friend_cirlce));
				int rid = getResources().getIdentifier("share_friend_circle", "drawable", HD_PACKAGE_NAME);
				if (rid > 0) {
					item.setIconResource(rid);
				}
				list.add(item);

				final PopupMenuView popMenu = new PopupMenuView(this, list);
				popMenu.setFullWidthItems(true);
				int bgId = getResources().getIdentifier("base_right_popmenu_bg", "drawable", HD_PACKAGE_NAME);
				if (bgId > 0) {
					popMenu.setBackgroundResource(this, bgId);
				}
				popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						PopupMenuItem item = (PopupMenuItem) parent.getItemAtPosition(position);
						// Items are told apart by title, so these strings must match the ones used
						// when building the list.
						if (getString(StringResIds.share_send_friend).equals(item.getTitle())) {
							shareSendToFriend();
						} else if (getString(StringResIds.share_friend_cirlce).equals(item.getTitle())) {
							shareToFriendCircle();
						}
						popMenu.dismiss();
					}
				});
				// The menu width comes from the HD package's dimension when it exists, else from
				// 190 dp converted to pixels.
				int withId = getResources().getIdentifier("right_popmenu_width_large", "dimen", HD_PACKAGE_NAME);
				final int rightMargin = 0;
				final int menuWidth;
				if (withId > 0) {
					menuWidth = getResources().getDimensionPixelSize(withId);
				} else {
					menuWidth = DeviceInfo.dpToPx(190f);
				}
				setRightBtnListener(new SafeClickListener() {

					@Override
					public void avertRepeatOnClick(View v) {
						// Clicks before the page finishes are ignored, so the share data always
						// has a loaded page to read.
						if (mPageIsFinish) {
							popMenu.showAt(v, 0, rightMargin, menuWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
						}
					}
				});
			} else {

				// Normal mode offers friend-circle sharing plus a cancel entry. Listeners are
				// matched to titles by their position in the lists.
				final ActionMenuDialog actionMenu = new ActionMenuDialog(this);
				ArrayList<String> titles = new ArrayList<String>();
				titles.add(getString(StringResIds.share_friend_cirlce));
				titles.add(getString(StringResIds.cancel));
				actionMenu.setTitles(titles);
				ArrayList<View.OnClickListener> listener = new ArrayList<View.OnClickListener>();
				listener.add(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						shareToFriendCircle();
						actionMenu.hide();
					}
				});
				listener.add(new SafeClickListener() {

					@Override
					public void avertRepeatOnClick(View v) {
						actionMenu.dismiss();
					}
				});
				actionMenu.setListeners(listener);

				setRightBtnListener(new SafeClickListener() {

					@Override
					public void avertRepeatOnClick(View v) {
						if (mPageIsFinish) {
							actionMenu.show();
						}
					}
				});
			}
		}
	}

	/**
	 * Builds the share payload from the current title and URL. While still on the first page, the
	 * picture is the intent thumbnail. Otherwise it is the first image found in the last HTML that
	 * WebLoad received.
	 */
	private ArticlesInfo getArticlesInfo() {

		String title = null;
		ArticlesInfo articles = new ArticlesInfo();
		title = getTitleText() == null ? "" : getTitleText().toString();
		articles.setTitle(title);
		articles.setContentUrl(mWebView.getUrl());
		articles.setDescription(title);

		if (!TextUtils.isEmpty(mReceiveThumbnailUrl) && !mWebView.canGoBack()) {
			articles.setPicUrl(mReceiveThumbnailUrl);
		} else {
			if (mPageIsFinish) {
				// The script's result arrives later through WebLoad; the next line reads whatever
				// source WebLoad holds at this moment.
				mWebView.loadUrl("javascript:window.WebLoad.getSource('<head>'" + "+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
				List<String> imgList = getImgStr(mWebLoad.webSrc);
				if (imgList != null) {
					try {
						if (imgList.size() > 0) {
							String imgUrl = imgList.get(0);
							if (imgUrl.startsWith("/")) {

								String url = new String(mWebView.getUrl());

								if (!TextUtils.isEmpty(url.toString())) {

									String imgTmp = url.indexOf("?") >= 0 ? url.substring(0, url.indexOf("?")) : url;
									if (imgTmp.endsWith("/")) {
										imgTmp = imgTmp.substring(0, imgTmp.length() - 1);
									}
									imgUrl = imgTmp + imgUrl;
								}
							}
							articles.setPicUrl(imgUrl);
							Logger.debug("url", imgUrl);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		return articles;
	}

	/**
	 * Opens the friend picker through a static jumpToSelectFriend found by reflection. It passes
	 * SEND_FRIEND_REQUEST_CODE so that the chosen friends come back to onActivityResult; a missing
	 * class or method is only printed.
	 */
	public void shareSendToFriend() {

		try {
			Class<?> cls = Class.forName(hdShareSendFriendPackage);
			if (cls != null) {
				Method shareSendToFriend = cls.getMethod("jumpToSelectFriend", new Class[] { Activity.class,
						int.class, int.class, int.class, String.class, int.class, MessageDataBase.class });
				shareSendToFriend.invoke(null, this, new Integer(StringResIds.go_back), new Integer(
						SEND_FRIEND_REQUEST_CODE), new Integer(1005), null, 0,
						null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == SEND_FRIEND_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

			try {
				Class<?> cls = Class.forName(hdSendFriendHandler);
				if (cls != null) {
					List<MessageDataBase> list = (List<MessageDataBase>) data
							.getSerializableExtra("INTENT_FLAG_OBJ");
					if (list != null) {
						Object object = cls.getConstructor(
								new Class[] { Activity.class, List.class, ArticlesInfo.class }).newInstance(
								new Object[] { this, list, getArticlesInfo() });
						Method mt = cls.getMethod("showShareDialog", new Class[] {});
						if (mt != null) {
							mt.invoke(object, new Object[] {});
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Passes the current article to jumpToPublicWithArticle on the class named by packageStr;
	 * failures are printed and ignored.
	 */
	public void shareToFriendCircle() {

		try {
			Class<?> cls = Class.forName(packageStr);
			if (cls != null) {
				Method friendCircleJumpManager = cls.getMethod("jumpToPublicWithArticle", new Class[] {
						Activity.class, int.class, int.class, ArticlesInfo.class });
				friendCircleJumpManager.invoke(null, this, new Integer(StringResIds.go_back), new Integer(1),
						getArticlesInfo());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for null input, otherwise a list with at most one image URL. The first
	 * pattern's greedy .* can stretch the match to the last src= on that line, and the second
	 * pattern then takes the first src value inside it. Example: <img class="a" src="/p.png">
	 * yields "/p.png", with the value ending at a quote, a > or whitespace.
	 */
	public static List<String> getImgStr(String htmlStr) {

		if (htmlStr == null) {
			return null;
		}

		List<String> pics = new ArrayList<String>();
		Pattern p_img;
		// 获取到匹配的<img />标签
		String regEx_img = "<img.*src=(.*?)[^>]*?>";
		p_img = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
		Matcher m_image = p_img.matcher(htmlStr);
		if (m_image.find()) {
			// 得到<img />数据
			String img = m_image.group();
			img = "," + img;
			Matcher m = Pattern.compile("src\\s*=\\s*\"?(.*?)(\"|>|\\s+)").matcher(img);
			if (m.find()) {
				pics.add(m.group(1));
			}
		}

		return pics;
	}

	public void recycleResource() {

	}

	@Override
	public void preCreate() {
		Intent intent = getIntent();
		if (intent != null) {
			mReceiveWebPath = intent.getStringExtra(IntentString.INTENT_STRING_URL);
			mHandlerWebUrl = mReceiveWebPath;
			mFirstTitle = intent.getStringExtra(IntentString.INTENT_STRING_TITLE);
			mReceiveThumbnailUrl = intent.getStringExtra(IntentString.INTENT_STRING_THUMBNAIL);

			isMore = intent.getBooleanExtra(IntentString.INTENET_BOOLEAN_IS_MORE, true);
		}
	}

	/**
	 * Scans the installed packages for one plugin package name and stops at the first match.
	 */
	final boolean isInstalledFlash() {
		boolean isInstalledFlash = false;
		List<PackageInfo> plugins = getPackageManager().getInstalledPackages(PackageManager.GET_SERVICES);
		for (PackageInfo info : plugins) {
			if ("com.adobe.flashplayer".equals(info.packageName)) {
				isInstalledFlash = true;
				break;
			}
		}
		return isInstalledFlash;
	}

	/**
	 * 提示未安装flash
	 */
	final void uninstallFlash() {
		// The bridge is added before the bundled notice page loads, so that page can call
		// android.goMarket().
		mWebView.addJavascriptInterface(new AndroidBridge(this), "android");
		mWebView.loadUrl("file:///android_asset/uninstalledFlash.html");
	}

	/**
	 * Shows the prompt text in a dialog with OK and Cancel buttons. The JsPromptResult must be
	 * answered, so a finishing activity or any exception cancels it right away.
	 */
	final void jsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
		try {
			if (!isFinishing()) {
				CustomAlertDialog alertDialog = new CustomAlertDialog(view.getContext(), false, false);
				alertDialog.setTitle(StringResIds.tips);
				alertDialog.setTitleColor(Color.BLACK);
				alertDialog.setMessage(message, 16, Color.BLACK);
				alertDialog.setOkButton(StringResIds.confirm, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});

				alertDialog.setCancelButton(StringResIds.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();
					}
				});
				if (alertDialog != null && !alertDialog.isShowing()) {
					alertDialog.show();
				}
			} else {
				result.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.cancel();
		}
	}

	/**
	 * Follows the same dialog flow for confirm(). OK confirms and Cancel cancels, while a
	 * finishing activity or an exception cancels.
	 */
	final void jsConfirm(WebView view, String url, String message, final JsResult result) {
		try {
			if (!isFinishing()) {
				CustomAlertDialog alertDialog = new CustomAlertDialog(view.getContext(), false, false);
				alertDialog.setTitle(StringResIds.tips);
				alertDialog.setTitleColor(Color.BLACK);
				alertDialog.setMessage(message, 16, Color.BLACK);
				alertDialog.setOkButton(StringResIds.confirm, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
					}
				});

				alertDialog.setCancelButton(StringResIds.cancel, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();
					}
				});
				if (alertDialog != null && !alertDialog.isShowing()) {
					alertDialog.show();
				}
			} else {
				result.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.cancel();
		}
	}

	/**
	 * Shows the alert message with a blank line before and after it. OK confirms and Cancel
	 * cancels, and an exception cancels the result.
	 */
	final void jsAlert(WebView view, String url, String message, final JsResult result) {
		try {
			CustomAlertDialog alertDialog = new CustomAlertDialog(view.getContext(), false, false);
			alertDialog.setTitle(StringResIds.tips);
			alertDialog.setTitleColor(Color.BLACK);
			alertDialog.setMessage("\n" + message + "\n", 16, Color.BLACK);
			alertDialog.setOkButton(StringResIds.confirm, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.confirm();
				}
			});

			alertDialog.setCancelButton(StringResIds.cancel, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.cancel();
				}
			});
			if (alertDialog != null && !alertDialog.isShowing()) {
				alertDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			result.cancel();
		}
	}

	/**
	 * Intent extra keys read by preCreate and loadData.
	 */
	public class IntentString {
		public static final String INTENET_CLASS = "INTENET_CLASS";
		public static final String INTENT_STRING_URL = "INTENT_STRING_URL";
		public static final String INTENT_STRING_TITLE = "INTENT_STRING_TITLE";
		public static final String INTENET_BOOLEAN_IS_MORE = "INTENET_BOOLEAN_IS_MORE";
		public static final String INTENET_BOOLEAN_IS_SHARE_FRIEND = "INTENET_BOOLEAN_IS_SHARE_FRIEND";
		public static final String INTENT_STRING_THUMBNAIL = "INTENT_STRING_THUMBNAIL";
	}

	public String getPath() {
		return mReceiveWebPath;
	}

	/**
	 * Sets both the raw and the loaded URL, like preCreate does, so loadData works from the new
	 * path.
	 */
	public void setPath(String path) {
		this.mReceiveWebPath = path;
		this.mHandlerWebUrl = path;
	}

	/**
	 * String overload that only stores the fallback title; onReceivedTitle calls it for first
	 * pages.
	 */
	public void setTitle(String title) {
		this.mFirstTitle = title;
	}

	/**
	 * A field initializer, so this exists before initEvent registers it.
	 */
	private WebChromeClient webChromeClient = new WebChromeClient() {

		@Override
		public View getVideoLoadingProgressView() {
			return new ProgressBar(XixinBrowserActivity.this);
		}

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {

			if (myCallback != null) {
				myCallback.onCustomViewHidden();
				myCallback = null;
			} else {
				mVideoContainer.setVisibility(View.VISIBLE);
				mVideoContainer.addView(view);
				myCallback = callback;
			}
		}

		@Override
		public void onHideCustomView() {
			// Acts only when a view is shown, so a repeated call does nothing.
			if (mVideoContainer.getChildCount() >= 1) {
				if (myCallback != null) {
					myCallback.onCustomViewHidden();
					myCallback = null;
				}
				mVideoContainer.removeAllViews();
				mVideoContainer.setVisibility(View.GONE);
			}
		}

		// Ignored during Back. On the first page, the intent title wins when there is one and it
		// becomes mFirstTitle. On later pages, the title still on screen is saved under the new
		// URL before the bar shows the new one.
		public void onReceivedTitle(WebView view, String title) {
			if (isLoadWebTitle) {
				if (!mWebView.canGoBack()) {
					if (!TextUtils.isEmpty(mFirstTitle)) {
						title = mFirstTitle;
					}
					setTitle(title);
				} else {
					mTitleMap.put(view.getUrl(), getTitleText());
				}
				setTitleText(title);
				super.onReceivedTitle(view, title);
			}
		};

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			if (longtask != null) {
				longtask.cancel(true);
			}
			if (mProgress != null && newProgress < mNewProgress) {
				mProgress.setProgress(0);
			}

			longtask = new LongTask();
			mNewProgress = newProgress;
			longtask.execute();
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			jsAlert(view, url, message, result);
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			jsConfirm(view, url, message, result);
			return true;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			jsPrompt(view, url, message, defaultValue, result);
			return true;
		}
	};
	/**
	 * Current progress animation. It is replaced on every progress report and cancelled in
	 * onDestroy.
	 */
	LongTask longtask;

	public WebView getmWebView() {
		return mWebView;
	}

	public void setmWebView(WebView mWebView) {
		this.mWebView = mWebView;
	}

	@Override
	public void activityAnimationComplete() {
		super.activityAnimationComplete();
		setTouchAbleOnlyLeft();
	}
}
