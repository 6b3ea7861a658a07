/*
 * Base for ActivityGroup screens that follows the same onCreate template as BaseActivity in a
 * shorter form: base layout, subclass layout, hooks, back label, then an optional
 * ActivityMoveHandler when flingFinish is set and the application level equals 5. Unlike
 * BaseActivity, it calls init before initEvent and does not register with ActivityStack, report
 * statistics or check launch sources. Its finish() always animates through the move handler when
 * one exists.
 */
package com.caldario.xixinbase.ui;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.OnTriggerListener;
import com.caldario.xixinbase.util.ActivityMoveHandler;
import com.caldario.xixinbase.util.AnimationCallback;
import com.caldario.xixinbase.util.ThreadPoolManager;
import com.caldario.xixinbase.widget.RootViewGroup;
import com.caldario.xixinbase.widget.TitleBar;

public abstract class BaseActivityGroup extends ActivityGroup implements
		AnimationCallback {
	private boolean useCommentBG = true;
	private boolean flingFinish = true;
	TitleBar titleBar;
	private FrameLayout mainContainer;
	private ActivityMoveHandler finishHandler;
	OnTriggerListener mGoBackListener;
	
	protected abstract void findViews();

	protected abstract void initEvent();

	protected abstract void init();

	protected abstract void loadData();

	protected abstract int setView();

	/**
	 * The hook order here is findViews, init, initEvent, loadData; BaseActivity runs initEvent
	 * before init, so shared subclass code must not depend on either order.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		preCreate();
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_base);
		initContentView();
		findViews();
		init();
		initEvent();
		loadData();
		initBackText();
		initBackEvent();
		// As in BaseActivity, the move handler exists only when flingFinish is true and the
		// application level equals 5; there is no setter for flingFinish here.
		if (flingFinish
				&& getXiXinApplication().getLevel() == 5) {
			finishHandler = new ActivityMoveHandler(this);
			finishHandler.setAnimationCallback(this);
		}
	}

	public UserInfo getUserInfo() {
		return getXiXinApplication().getUserInfo();
	}

	public XiXinApplication getXiXinApplication() {
		return (XiXinApplication) getApplication();
	}

	public void executeOtherThread(Runnable r, int priority) {
		ThreadPoolManager.getInstance().submitLow(r, priority);
	}

	private void initBackEvent() {
		if (titleBar != null) {
			// Uses the group-specific BaseGroupTitleBarClick, and only when the title bar was
			// found.
			titleBar.setBackListener(new BaseGroupTitleBarClick(this));
		}
	}

	/**
	 * Follows the same rule as BaseActivity: an absent or -1 GO_BACK_ID hides the back bar, and so
	 * does a text id for which setBackText throws.
	 */
	public void initBackText() {
		Intent intent = getIntent();
		if (intent != null && this.titleBar !=null) {
			int backTextId = intent.getIntExtra(
					"GO_BACK_ID", BaseActivity.DEF_GO_BACK);
			if (backTextId == BaseActivity.DEF_GO_BACK) {
				hideBackBar();
			} else {
				try {
					setBackText(backTextId);
				} catch (Exception e) {
					hideBackBar();
				}
			}
		}
	}

	/**
	 * 隐藏标题条
	 */
	public void hideTitleBar() {
		titleBar.setVisibility(View.GONE);
	}

	/**
	 * 隐藏左边返回栏显示区间
	 */
	public void hideBackBar() {
		titleBar.hideLeftViews();
	}

	/**
	 * 设置返回栏文本
	 * 
	 * @param id
	 *            文本id
	 */
	public void setBackText(int id) {
		titleBar.setBackText(id);
	}

	private void initContentView() {
		// view初始化
		this.titleBar = (TitleBar) findViewById(ViewIds.activity_base_titlebar);
		this.mainContainer = (FrameLayout) findViewById(ViewIds.activity_base_content);
		// The subclass layout returned by setView is attached as a child of the content frame.
		LayoutInflater.from(BaseActivityGroup.this).inflate(
				setView(), this.mainContainer);
	}

	public void showToastError(String content) {
		CustomToast.makeText(this, content, Toast.LENGTH_LONG, true)
				.setType(0).show();
	}

	public void showToastSuccess(int content) {
		CustomToast.makeText(this, content, Toast.LENGTH_LONG, true)
				.setType(2).show();
	}

	/**
	 * preCreate 初始化，在此方法中可以做一些栈的初始化及int值的准备
	 */
	protected void preCreate() {
	}
	
	@Override
	protected void onResume() {
		// Clears any horizontal offset on the root before the framework resume step, but only at
		// application level 5.
		if (getXiXinApplication().getLevel() == 5) {
			this.scrollToBack();
		}
		super.onResume();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Unlike BaseActivity, there is no try/catch here, so exceptions from the handler or from
		// dispatch propagate.
		if (finishHandler != null
				&& finishHandler.handleTouchEvent(ev) == true) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
	
	@Override
	public void finish() {
		Log.i("BaseActivity", "finish()");
		// Does not check whether this is the last activity on the stack: whenever a move handler
		// exists, finishing is always animated.
		if (finishHandler != null) {
			finishHandler.finishWithAnimation();
		} else {
			super.finish();
		}
	}
	
	/**
	 * Skips the animated path and finishes directly.
	 */
	public void finishActivity() {
		Log.i("BaseActivity", "finishActivity()");
		super.finish();
	}
	
	public void scrollToBack() {		
		// Requires a RootViewGroup as the content frame's first child, or the cast throws.
		RootViewGroup view = (RootViewGroup)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		int x = view.getScrollX();	
		if (x != 0) {
		  view.scrollTo(0, 0);
		}
	}

	private void clearViewPressed(ViewGroup v) {
	}
	
	@Override
	public void activityAnimationComplete() {
		
	}

	@Override
	public void activityAnimationReBack() {
		clearViewPressed(mainContainer);
	}

	@Override
	public void activityAnimationFinish() {
		
	}
}
