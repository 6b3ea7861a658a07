/*
 * Hosts a subclass layout inside a shared frame under a title bar, and runs a fixed setup order in
 * onCreate: preCreate, the framework call, layout, view lookup, then the findViews, initEvent,
 * init and loadData hooks, listener registration, background, back handling and finally
 * afterCreate. Resume and pause are reported to StatService. Every activity start goes through
 * checkIntentSource, so an intent whose INTENT_FLAG_SOURCE boolean extra is not true is dropped
 * with only a log line.
 */
package com.caldario.tp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.OnTriggerListener;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.ActivityToken;
import com.caldario.xixinbase.util.ThreadPoolManager;
import com.caldario.xixinbase.widget.TitleBar;

public abstract class BaseFragmentActivity extends FragmentActivity {
	private ActivityToken refreshListener;
	OnTriggerListener dataListener = null;
	protected boolean destroyed;
	private boolean applyCommonBackground = true;

	TitleBar titleBar;
	private FrameLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and setContentView, so an override cannot reach any view yet.
		preCreate();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);

		// Must come before every later step, since hideTitleBar and the back handling dereference
		// titleBar and the subclass hooks expect the inflated content.
		initViews();

		// The title bar starts hidden for every subclass; one that wants it visible has to show it
		// again in a later hook.
		hideTitleBar();

		findViews();

		initEvent();

		init();

		loadData();

		registerDataListener();

		if (applyCommonBackground) {
			// Child 0 of the window content frame is the root inflated from activity_base by
			// setContentView above.
			ViewGroup contentRoot = (ViewGroup) findViewById(android.R.id.content);
			contentRoot.getChildAt(0).setBackgroundResource(R.color.main_bg_color);
		}

		handleGoBack();
		initBackListener();

		afterCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	/**
	 * 在所有组件和初始化之后
	 * 
	 * @param savedInstanceState
	 */
	protected void afterCreate(Bundle savedInstanceState) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the same refreshListener object registered in onCreate; destroyed is set last so
		// subclasses can test it to skip work that arrives after teardown.
		unregisterDataListener();
		destroyed = true;
	}

	public TPApplication getTPApplication() {
		return (TPApplication) getApplication();
	}

	public MainActivity getMainActivity() {
		return getTPApplication().getMainActivity();
	}

	/**
	 * Both task methods share the ThreadPoolManager singleton; runTask uses its high queue and
	 * runTaskOnUi its low queue, each with the caller's order value.
	 */
	public void runTask(Runnable r, int order) {
		ThreadPoolManager.getInstance().submitHigh(r, order);
	}

	public void runTaskOnUi(Runnable r, int order) {
		ThreadPoolManager.getInstance().submitLow(r, order);
	}

	public UserInfo getUserInfo() {
		return getTPApplication().getUserInfo();
	}

	private void initBackListener() {
		if (titleBar != null) {
			titleBar.setBackListener(new RepeatClickFilter(this));
		}
	}

	/*
	 * 未传GO_BACK_ID时使用默认返回样式，否则将其作为返回文本资源
	 */
	public void handleGoBack() {
		Intent it = getIntent();
		// With no intent or no title bar nothing changes. DEF_GO_BACK means no GO_BACK_ID extra,
		// and the left views are hidden. If the id cannot be set as back text, the left views are
		// hidden too.
		if (it != null && titleBar != null) {
			int goBackId = it.getIntExtra("GO_BACK_ID", TPBaseActivity.DEF_GO_BACK);
			if (goBackId == TPBaseActivity.DEF_GO_BACK) {
				backToPrevious();
			} else {
				try {
					setTitleBackText(goBackId);
				} catch (Exception e) {
					backToPrevious();
				}
			}
		}
	}

	public void hideTitleBar() {
		titleBar.setVisibility(View.GONE);
	}

	public void backToPrevious() {
		titleBar.hideLeftViews();
	}

	public void setTitleBackText(int resourceId) {
		titleBar.setBackText(resourceId);
	}

	private void initViews() {
		titleBar = (TitleBar) findViewById(R.id.activity_base_titlebar);
		contentLayout = (FrameLayout) findViewById(R.id.activity_base_content);
		// Passing contentLayout as root attaches the setView layout into the frame, so findViews
		// can look its views up through the activity.
		LayoutInflater.from(this).inflate(setView(), contentLayout);
	}

	protected abstract int setView();

	protected abstract void loadData();

	protected abstract void init();

	protected abstract void initEvent();

	protected abstract void findViews();

	private void registerDataListener() {
		ActivityStack activityStack = ActivityStack.getInstance();

		// refreshListener is the key held by the ActivityStack singleton; this registration and
		// the removal in onDestroy must stay paired.
		activityStack.addActivityInfo(refreshListener);
	}

	private void unregisterDataListener() {
		ActivityStack activityStack = ActivityStack.getInstance();

		activityStack.removeActivityInfo(refreshListener);
	}

	protected void preCreate() {

	}

	public void showToast(int msgId) {
		CustomToast.makeText(BaseFragmentActivity.this, msgId, Toast.LENGTH_LONG,
				true).show();
	}

	@Override
	public void startActivity(Intent intent) {
		// A refused start is skipped apart from the log in checkIntentSource; the same gate guards
		// the other start methods below, and startActivityIfNeeded then reports false.
		if (checkIntentSource(intent)) {
			super.startActivity(intent);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (checkIntentSource(intent)) {
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void startActivityFromChild(Activity child, Intent intent,
			int requestCode) {
		if (checkIntentSource(intent)) {
			super.startActivityFromChild(child, intent, requestCode);
		}
	}

	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode) {
		if (checkIntentSource(intent)) {
			return super.startActivityIfNeeded(intent, requestCode);
		} else {
			return false;
		}
	}

	private boolean checkIntentSource(Intent intent) {

		// The extra must be present and true, since a missing one defaults to false; a null intent
		// throws here because the method is called on it.
		boolean hasSourceFlag = intent.getBooleanExtra("INTENT_FLAG_SOURCE",
				false);

		if (!hasSourceFlag) {
			Log.e("debug", "activity启动来源不正确，请使用ActivityJumpManager");
		}

		return hasSourceFlag;
	}

}
