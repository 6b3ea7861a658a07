/*
 * Same setup contract as MPBaseActivity, but for an ActivityGroup, with GroupBackListener handling
 * the back button. Here the title bar is found and wired only after all the subclass hooks have
 * run. Any title set during those hooks therefore goes through pendingTitle and is applied at the
 * end of onCreate.
 */
package com.caldario.mobilepay.ui;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.caldario.libs.widget.MarqueeTextView;
import com.caldario.mobilepay.callback.Callback;
import com.caldario.mobilepay.ui2.TitleBarView;

public abstract class MPBaseActivityGroup extends ActivityGroup {

	protected boolean customTitleBar;
	private boolean showTitleBar = true;
	protected Button backButton;
	protected MarqueeTextView titleView;
	Callback payListener;
	private CharSequence pendingTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		initBeforeCreate();

		super.onCreate(savedInstanceState);

		setContentView(createContentView());

		initData();

		bindEvents();

		loadContent();

		onContentReady();

		// Because this runs after onContentReady, titleView and backButton are still null during
		// initData through onContentReady. In that window setTitleText only records pendingTitle.
		if (!customTitleBar) {
			bindViews();

			bindListeners();

			setupBackButton();
		}

	}

	public void initBeforeCreate() {

	}

	private void bindViews() {

		backButton = (Button) findViewById(TitleBarView.ID_BACK_BTN);

		titleView = (MarqueeTextView) findViewById(TitleBarView.ID_TITLE_TXT);

	}

	private void bindListeners() {

		if (backButton != null) {
			backButton.setOnClickListener(new GroupBackListener(this));
		}
	}

	void setupBackButton() {
		if ((null == titleView || null == backButton) && !customTitleBar) {
			Log.e("debug", "没有引入布局title_bar.xml");
		}

		Intent intent = getIntent();
		if (intent != null && backButton != null) {
			// GO_BACK defaults to 1. Values -1 and -2 hide the button, 1 gives the default label,
			// and any other value is used as a string resource id.
			int goBack = intent.getIntExtra("GO_BACK", 1);
			if (goBack == -2 || goBack == -1) {
				backButton.setVisibility(View.GONE);
			} else {
				if (goBack != 1) {
					backButton.setText(goBack);
				} else {
					backButton.setText("返回");
				}
			}
		}
		// Applies a title stored by setTitleText during the hooks. The titleView check skips this
		// when the layout has no title bar.
		if (null != pendingTitle && null != titleView) {
			titleView.setText(pendingTitle);
		}

	}

	protected abstract View createContentView();

	protected abstract void initData();

	protected abstract void bindEvents();

	protected abstract void loadContent();

	protected abstract void onContentReady();

	protected void setPayListener(Callback callback) {
		this.payListener = callback;
	}

	protected void setTitleText(String text) {
		if (null != titleView) {
			titleView.setText(text);
		} else {
			this.pendingTitle = text;
		}
	}

}
