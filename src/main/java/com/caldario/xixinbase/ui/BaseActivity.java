/*
 * Base class for app screens that runs each subclass through a fixed onCreate template: it sets a
 * shared base layout with a title bar and a content frame, inflates the subclass layout into that
 * frame, and then calls the subclass hooks in a set order. After the hooks run, it records the
 * screen in the shared ActivityStack through an ActivityToken and sets up the back label from the
 * launching intent. When flingFinish is set and the application level equals 5, it also creates an
 * ActivityMoveHandler, which then gets first look at touches and performs animated finishes. Most
 * public title-bar methods forward directly to the TitleBar. The start-activity overrides drop any
 * launch whose intent does not carry the INTENT_FLAG_SOURCE extra while source checking is on.
 */
package com.caldario.xixinbase.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.OnTriggerListener;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.util.ActivityMoveHandler;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.ActivityToken;
import com.caldario.xixinbase.util.AnimationCallback;
import com.caldario.xixinbase.util.Stoppable;
import com.caldario.xixinbase.util.ThreadPoolManager;
import com.caldario.xixinbase.widget.RootViewGroup;
import com.caldario.xixinbase.widget.SeekListener;
import com.caldario.xixinbase.widget.TitleBar;

public abstract class BaseActivity extends Activity implements
		AnimationCallback {

	/**
	 * Sentinel for the GO_BACK_ID intent extra: a missing extra reads as -1, and so does an
	 * explicit -1; either way initBackText hides the back bar.
	 */
	public static final int DEF_GO_BACK = -1;
	/**
	 * Evaluates to 300,000 milliseconds, which is five minutes.
	 */
	public static final long REFRESH_TIME = 5 * 60 * 1000;
	/**
	 * Copied into the ActivityToken when initActivityInfo runs after loadData, so setTag must be
	 * called in preCreate or one of the subclass hooks to be recorded; later calls change only
	 * this field.
	 */
	private String tag;
	/**
	 * Read once in onCreate, after the subclass hooks have run, so setUseCommonBG(false) must be
	 * called from preCreate or a hook to take effect.
	 */
	private boolean useCommentBG = true;
	/**
	 * While true, checkSource only lets through intents whose INTENT_FLAG_SOURCE extra is true.
	 */
	private boolean valideSource = true;
	/**
	 * Gates the StatService onResume and onPause reporting calls.
	 */
	private boolean registStatistics = true;
	/**
	 * Set to true at the end of onDestroy, after the token has been removed from the stack.
	 */
	protected boolean isDestroy;
	/**
	 * Read only near the end of onCreate, so changing it after onCreate has no effect on whether
	 * the move handler exists.
	 */
	private boolean flingFinish = true;
	/**
	 * Passed to the token as its flagged value when initActivityInfo runs.
	 */
	private boolean isNeedLowerActivityAniamtion = true;
	/**
	 * Created by initActivityInfo in onCreate, or earlier by getActInfo. It is added to the shared
	 * stack in onCreate and removed from it in onDestroy.
	 */
	private ActivityToken actInfo;
	/**
	 * Assigned in initContentView. The title-bar methods below call it without a null check, so
	 * they need a base layout that contains the title bar and must not run before onCreate reaches
	 * initContentView.
	 */
	TitleBar titleBar;
	FrameLayout mainContainer;
	/**
	 * Stays null unless flingFinish was true and the application level equalled 5 during onCreate;
	 * every use below checks it for null first.
	 */
	private ActivityMoveHandler finishHandler;
	OnTriggerListener mGoBackListener;

	/**
	 * Runs right after the subclass layout is inflated, so views from setView's layout can already
	 * be found here.
	 */
	protected abstract void findViews();

	protected abstract void initEvent();

	protected abstract void init();

	protected abstract void loadData();

	/**
	 * Returns the layout resource id that initContentView inflates into mainContainer before
	 * findViews runs.
	 */
	protected abstract int setView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and before any view exists, which makes it the place for
		// setup that the later steps read.
		preCreate();

		super.onCreate(savedInstanceState);

		// The base layout must be in place before initContentView looks up the title bar and
		// content frame by id.
		setContentView(LayoutIds.activity_base);
		initContentView();

		findViews();
		
		// Dereferences titleBar, so the base layout must provide the title bar view.
		setMiddleTextOnDoubleClick();

		initEvent();

		init();

		loadData();

		// 交给基类同一管理，显示弹出动画
		initActivityInfo();
		// Registers the token just built with the shared stack; removeActivity in onDestroy undoes
		// this with the same token reference.
		addActivity();

		// Checked after init and loadData, so a subclass can turn the common background off from
		// those hooks.
		if (useCommentBG) {
			View containerView = findViewById(ViewIds.activity_base_container);
			containerView.setBackgroundResource(ColorRes.main_bg_color);
		}

		// 以下初始化左上角返回状态
		initBackText();
		// Attaches the base back-click handler only if the title bar was found.
		initBackEvent();

		// Receives the same bundle passed to onCreate, which Android passes as null when the
		// screen is first created rather than restored.
		saveStateCallBack(savedInstanceState);

		// The move handler is made last, after all views exist; with either condition false,
		// touches and finish() fall back to the normal Activity behaviour.
		if (flingFinish
				&& getXiXinApplication().getLevel() == 5) {
			finishHandler = new ActivityMoveHandler(this);
			finishHandler.setAnimationCallback(this);
		}
	}

	protected void setFlingFinish(boolean flingFinished) {
		flingFinish = flingFinished;
	}

	/**
	 * Walks the view tree depth-first, moving each ScrollView to (0,0) and setting each ListView's
	 * selection to 0, then recursing into any ViewGroup child that has children. For example, with
	 * FrameLayout > ScrollView > LinearLayout > ListView, the ScrollView is reset, the walk
	 * descends into it, and the ListView's selection is set to 0.
	 */
	final void scrollToTop(ViewGroup v) {
		int childCount = v.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = v.getChildAt(i);
			if (child instanceof ScrollView) {
				ScrollView scrollView = (ScrollView) child;
				scrollView.scrollTo(0, 0);
			} else if (child instanceof ListView) {
				ListView listView = (ListView) child;
				listView.setSelection(0);
			}
			// ScrollView and ListView are ViewGroups too, so the walk also descends into their
			// children after resetting them.
			if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() != 0) {
				scrollToTop((ViewGroup) child);
			}
		}
	}

	@Override
	protected void onResume() {
		// Before the framework resume step, any horizontal scroll left on the root view is
		// cleared, but only at application level 5.
		if (getXiXinApplication().getLevel() == 5) {
			this.scrollToBack();
		}
		super.onResume();
		// Reporting is skipped when registStatistics(false) has been called.
		if (registStatistics) {
			StatService.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (registStatistics) {
			StatService.onPause(this);
		}
	}

	/**
	 * Empty hook called near the end of onCreate, after the views are built and loadData has run,
	 * but before the move handler is created.
	 */
	protected void saveStateCallBack(Bundle savedInstanceState) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this screen's token from the shared stack so stack lookups no longer find it.
		removeActivity();
		isDestroy = true;
	}

	protected void registStatistics(boolean regist) {
		registStatistics = regist;
	}

	public void setUseCommonBG(boolean usecommon) {
		useCommentBG = usecommon;
	}

	public XiXinApplication getXiXinApplication() {
		return (XiXinApplication) getApplication();
	}

	/**
	 * Both submit methods go to the shared ThreadPoolManager: this one uses its high queue,
	 * executeOtherThread its low queue, each with the given priority.
	 */
	public void executeDBThread(Runnable r, int priority) {
		ThreadPoolManager.getInstance().submitHigh(r, priority);
	}

	public void executeOtherThread(Runnable r, int priority) {
		ThreadPoolManager.getInstance().submitLow(r, priority);
	}

	public String getApplicationTag() {
		// Returns the application's session id, not this activity's tag.
		return getXiXinApplication().getSessionId();
	}

	/**
	 * 设置activity的tag
	 * 
	 * @param tag
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * 获取当前activity的tag
	 * 
	 * @return
	 */
	public String getTag() {
		return this.tag;
	}

	/**
	 * 获取当前用户信息
	 * 
	 * @return UserInfo
	 */
	public UserInfo getUserInfo() {
		return getXiXinApplication().getUserInfo();
	}

	/**
	 * 获取想要跳转的activity
	 * 
	 * @param packName
	 * @param tag
	 * @return Activity
	 */
	public Activity getActivity(String packName, String tag) {
		// Searches the shared stack by package name and tag, and returns null when no registered
		// token matches.
		ActivityToken info = ActivityStack.getInstance().findActivityInfo(packName, tag);
		return info != null ? info.getActivity() : null;
	}

	/**
	 * 设置跳转源检测器
	 * 
	 * @param isSourceValide
	 */
	public void setValideSource(boolean isSourceValide) {
		valideSource = isSourceValide;
	}

	private void initBackEvent() {
		if (titleBar != null) {
			titleBar.setBackListener(new BaseTitleBarClick(this));
		}
	}

	/**
	 * 初始化返回的文本，从intent中获取id
	 */
	public void initBackText() {
		// If GO_BACK_ID is absent or -1, the back bar is hidden. Any other value is treated as a
		// text id, and if setBackText throws for it, the bar is hidden instead. With no title bar
		// or no intent, nothing happens.
		Intent intent = getIntent();
		if (intent != null && this.titleBar != null) {
			int backTextId = intent.getIntExtra("GO_BACK_ID", DEF_GO_BACK);
			if (backTextId == DEF_GO_BACK) {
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
		// This method and the title-bar methods after it forward directly to titleBar and throw if
		// the base layout has no title bar.
		titleBar.setVisibility(View.GONE);
	}

	/**
	 * 显示标题条
	 */
	public void showTitleBar() {
		titleBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置标题文本
	 * 
	 * @param id
	 *            文本id
	 */
	public void setTitleText(int id) {
		titleBar.setTitle(id);
	}

	/**
	 * 显示标题文本
	 * 
	 * @param title
	 */
	public void setTitleText(String title) {
		titleBar.setTitle(title);
	}
	
	/**
	 * 获取显示标题文本
	 * @return String
	 */
	public String getTitleText(){
		return titleBar.getTitle();
	}

	/**
	 * 设置左右箭头显示的title文本
	 * 
	 * @param title
	 */
	public void setMenuTitle(String[] title) {
		titleBar.setMenuTitle(title);
	}

	public void setDynamicTitle(String title) {
		titleBar.setDynamicTitle(title);
	}

	/**
	 * 设置右边button显示文本及颜色
	 * 
	 * @param text
	 * @param color
	 */
	public void setRightBtnText(String text, int color) {
		titleBar.setRightBtnTextAndColor(text, color);
	}

	/**
	 * 设置标题条左右显示title事件
	 * 
	 * @param listener
	 */
	public void setMenuListener(SeekListener listener) {
		titleBar.setMenuListener(listener);
	}

	/**
	 * 隐藏左边返回栏显示区间
	 */
	public void hideBackBar() {
		titleBar.hideLeftViews();
	}

	/**
	 * 显示左边返回栏显示区间
	 */
	public void showBackBar() {
		titleBar.showBackViews();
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

	/**
	 * 设置返回栏显示内容
	 * 
	 * @param text
	 */
	public void setBackText(String text) {
		titleBar.setBackText(text);
	}

	/**
	 * 设置返回文本样式
	 * 
	 * @param textSize
	 *            文本大小
	 * @param color
	 *            文本颜色
	 */
	public void setBackTextSytle(int textSize, int color) {
		titleBar.setBackTextStyle(textSize, color);
	}

	/**
	 * 设置中间文本监听事件
	 * 
	 * @param listener
	 */
	public void setMiddleTextListener(SafeClickListener listener) {
		titleBar.setMiddleTextListener(listener);
	}

	/**
	 * 设置返回监听事件
	 * 
	 * @param goBackListener
	 */
	protected void setGoBackListener(OnTriggerListener goBackListener) {
		this.mGoBackListener = goBackListener;
	}

	/**
	 * 显示左边返回栏的进度条
	 * 
	 */
	public void showLeftProgressBar(String content) {
		titleBar.showBackProgress(content);
	}

	public void hideLeftProgressBa() {
		titleBar.hideBackProgress();
	}

	public void showMiddleProgressBar(String content) {
		titleBar.showCenterProgress(content);
	}

	public boolean isShowMiddleProgressBar() {
		return titleBar.isCenterProgressShowing();
	}
	
	public void hideMiddleProgressBar() {
		titleBar.hideCenterProgress();
	}

	/**
	 * 显示右边进度条
	 */
	public void showRightProgressBar(String content) {
		titleBar.showRightProgress(content);
	}

	/**
	 * 隐藏右边进度条
	 */
	public void hideRightProgressBar() {
		titleBar.hideRightProgress();
	}

	/**
	 * 设置右边button显示文本
	 * 
	 * @param rid
	 */
	public void setRightBtnText(int rid) {
		titleBar.setRightBtnText(rid);
	}

	/**
	 * 右侧按钮是否可用
	 * 
	 * @param isEnable
	 */
	public void setRightBtnEnable(boolean isEnable) {
		titleBar.setRightBtnEnable(isEnable);
	}

	/**
	 * 设置右边button监听事件
	 * 
	 * @param listener
	 */
	public void setRightBtnListener(SafeClickListener listener) {
		titleBar.setRightBtnListener(listener);
	}

	/**
	 * 设置右边button背景颜色
	 * 
	 * @param dw
	 */
	public void setRightBtnBG(Drawable dw) {
		titleBar.setRightBtnBG(dw);
	}

	/**
	 * 设置右边按钮的背景颜色
	 * 
	 * @param rid
	 */
	public void setRightBtnBG(int rid) {
		titleBar.setRightBtnBG(rid);
	}

	/**
	 * 设置标题栏背景
	 * 
	 * @param dw
	 */
	public void setTitleBarBg(Drawable dw) {
		titleBar.setTitleBarBg(dw);
	}

	/**
	 * 设置标题栏背景
	 * 
	 * @param rid
	 */
	public void setTitleBarBg(int rid) {
		titleBar.setTitleBarBg(rid);
	}

	/**
	 * 设置标题条背景颜色
	 * 
	 * @param rid
	 */
	public void setTitleBarColor(int rid) {
		titleBar.setTitleBarColor(rid);
	}

	/**
	 * 设置右边按钮文本
	 * 
	 * @param text
	 */
	public void setRightBtnText(String text) {
		titleBar.setRightBtnText(text);
	}

	/**
	 * 设置文本style
	 * 
	 * @param textStyle
	 * @param textColor
	 */
	public void setTitleStyle(int textStyle, int textColor) {
		titleBar.setTitleTextStyle(textStyle, textColor);
	}

	/**
	 * 显示右边的按钮
	 */
	public void showRightBtn() {
		titleBar.showRightButton();
	}

	/**
	 * 隐藏右边按钮
	 */
	public void hideRightBtn() {
		titleBar.hideRightButton();
	}

	/**
	 * 隐藏键盘事件显示
	 * 
	 * @param v
	 */
	public void hideSoftInput(View v) {
		// Uses the window token of the given view and flags 0; the view must be attached to a
		// window to have a token.
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * 显示键盘事件
	 * 
	 * @param v
	 */
	protected void showSoftInput(View v) {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(v, 0);
	}

	/**
	 * 获取左边button的状态Id
	 * 
	 * @return
	 */
	public int getLeftId() {
		return titleBar.getLeftId();
	}

	/**
	 * 获取中间文本状态Id
	 * 
	 * @return
	 */
	public int getCenterId() {
		return titleBar.getCenterId();
	}

	/**
	 * 获取右侧button状态Id
	 * 
	 * @return
	 */
	public int getRightId() {
		return titleBar.getRightId();
	}

	/**
	 * 隐藏右边指示字符
	 */
	public void hideRightIndicateText() {
		titleBar.hideIndicateText();
	}

	/**
	 * 获取标题条
	 * 
	 * @return
	 */
	public View getTitleBar() {
		return titleBar;
	}

	/**
	 * 显示右边指示字符
	 */
	public void showRightIndicateText() {
		titleBar.showIndicateText();
	}

	/**
	 * 设置右边指示字符
	 * 
	 * @param id
	 */
	public void setIndicateText(int id) {
		titleBar.setIndicateText(id);
	}

	/**
	 * 获取跳转信息类，用于控制activity的入场和离场动画以及activity的属性， 结合ActivityStack使用
	 * 
	 * @return ActivityToken
	 */
	public ActivityToken getActInfo(){
		// Created on demand if asked for before onCreate reaches initActivityInfo. Not named
		// getActivityInfo, which Activity declares final.
		if (actInfo == null) {
			initActivityInfo();
		}
		return actInfo;
	}
	
	protected void observerTitleBar(){
		// Each call registers a new TitleBarLayoutListener on the title bar's view tree observer,
		// so calling it twice adds two listeners.
		getTitleBar().getViewTreeObserver().addOnGlobalLayoutListener(new TitleBarLayoutListener(this));
	}
	
	/**
	 * Empty hook that takes an int argument; subclasses may override it.
	 */
	protected void observeredTitleBar(int layoutParamter){}
	
	/**
	 * 设置底层view
	 */
	private void initContentView() {
		// view初始化
		this.titleBar = (TitleBar) findViewById(ViewIds.activity_base_titlebar);
		this.mainContainer = (FrameLayout) findViewById(ViewIds.activity_base_content);
		// Inflating with the container as root attaches the subclass layout as a child of
		// mainContainer, under the title bar from the base layout.
		LayoutInflater.from(BaseActivity.this).inflate(
				setView(), this.mainContainer);
	}
		

	/**
	 * 设置一些属性
	 */
	private void initActivityInfo() {
		// Builds a fresh token each call, so a token made early by getActInfo is replaced here
		// during onCreate, and the replacement is the one added to the stack.
		actInfo = new ActivityToken(this, tag);
		actInfo.setFlagged(isNeedLowerActivityAniamtion);
	}

	/**
	 * 将当前的对象加入到堆栈中
	 */
	private void addActivity() {
		ActivityStack.getInstance().addActivityInfo(actInfo);
	}

	/**
	 * 将当前的对象从栈中移除
	 */
	private void removeActivity() {
		ActivityStack.getInstance().removeActivityInfo(actInfo);
	}

	/**
	 * preCreate 初始化，在此方法中可以做一些栈的初始化及int值的准备
	 */
	protected void preCreate() {
	}

	// ======== 定义一些页面提示
	/**
	 * 弹出错误提示
	 * 
	 * @param content
	 */
	public void showToastError(int content) {
		// The setType codes match the Javadoc labels of these methods: 0 for error, 1 for alert
		// and 2 for success; every variant uses the long duration.
		CustomToast.makeText(this, content, Toast.LENGTH_LONG, true)
				.setType(0).show();
	}

	public void showToastError(String content) {
		CustomToast.makeText(this, content, Toast.LENGTH_LONG, true)
				.setType(0).show();
	}

	/**
	 * 弹出成功提示
	 * 
	 * @param content
	 */
	public void showToastSuccess(int content) {
		CustomToast.makeText(this, content, Toast.LENGTH_LONG, true)
				.setType(2).show();
	}

	public void showToastSuccess(String content) {
		CustomToast.makeText(this, content, Toast.LENGTH_LONG, true)
				.setType(2).show();
	}

	/**
	 * 弹出警告提示
	 * 
	 * @param content
	 */
	public void showToastAlert(int content) {
		CustomToast.makeText(this, content, Toast.LENGTH_LONG, true)
				.setType(1).show();
	}

	public void showToastAlert(String content) {
		CustomToast.makeText(this, content, Toast.LENGTH_LONG, true)
				.setType(1).show();
	}

	@Override
	public void startActivity(Intent intent) {
		// Launches rejected by checkSource are dropped silently apart from a log line;
		// startActivityIfNeeded reports such a drop by returning false.
		if (checkSource(intent)) {
			super.startActivity(intent);
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (checkSource(intent)) {
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void startActivityFromChild(Activity child, Intent intent,
			int requestCode) {
		if (checkSource(intent)) {
			super.startActivityFromChild(child, intent, requestCode);
		}
	}

	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode) {
		if (checkSource(intent)) {
			return super.startActivityIfNeeded(intent, requestCode);
		} else {
			return false;
		}
	}

	/**
	 * Returns true at once when source checking is off. Otherwise it returns the
	 * INTENT_FLAG_SOURCE boolean extra, which defaults to false, and logs an error when that value
	 * is false. The intent must be non-null while checking is on.
	 */
	private boolean checkSource(Intent intent) {
		if (valideSource) {
			boolean jumpFlag = intent.getBooleanExtra(
					"INTENT_FLAG_SOURCE", false);
			if (!jumpFlag) {
				Log.e("debug", "activity启动来源不正确，请使用ActivityJumpManager");
				return jumpFlag;
			}
			return jumpFlag;
		} else {
			return true;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The move handler sees each event first and consumes it when it returns true. Any
		// exception raised during dispatch is printed and the event reported as not consumed.
		try {
			if (finishHandler != null
					&& finishHandler.handleTouchEvent(ev) == true) {
				return true;
			}
			return super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void finish() {
		Log.i("BaseActivity", "finish()");
		// Finishes with an animation through the handler unless the stack says this is the last
		// activity, in which case it calls the plain Activity finish.
		if (finishHandler != null
				&& !ActivityStack.getInstance().isLastActivity()) {
			finishHandler.finishWithAnimation();
		} else {
			super.finish();
		}
	}

	/**
	 * Calls Activity.finish directly, skipping the animated path in the override above.
	 */
	public void finishActivity() {
		Log.i("BaseActivity", "finishActivity()");
		super.finish();
	}

	@Override
	public void activityAnimationFinish() {

	}

	public void scrollToBack() {
		// Requires the first child of the content frame to be a RootViewGroup; any other root view
		// makes this cast throw. The scroll is reset only when its X offset is non-zero.
		RootViewGroup view = (RootViewGroup) ((ViewGroup) findViewById(android.R.id.content))
				.getChildAt(0);
		int x = view.getScrollX();
		if (x != 0) {
			view.scrollTo(0, 0);
		}
	}

	private void clearViewPressed(ViewGroup v) {
	}
	
	protected void setNeedLowerActivityAnimation(boolean isNeedAnimation){
		isNeedLowerActivityAniamtion = isNeedAnimation;
	}

	@Override
	public void activityAnimationComplete() {

	}

	@Override
	public void activityAnimationReBack() {
		clearViewPressed(mainContainer);
	}

	public void activityAnimationFirstOpen() {

	}

	/**
	 * Does nothing when there is no move handler, which is the case when fling finishing is off or
	 * the application level was not 5.
	 */
	public void setActivityCanMoveHandler(Stoppable handler) {
		if (finishHandler != null) {
			finishHandler.setCanMoveHandler(handler);
		}
	}
	
    public void setTouchAbleOnlyLeft() {
    	if (finishHandler != null) {
        	// Restricts the handler's touchable width to 20 dp, converted to pixels by DeviceInfo.
        	finishHandler.setTouchableWidth(DeviceInfo.dpToPx(20.0F));
    	}
    }
    
	public void setLowerRootView(Activity lowerActivity) {
        if (finishHandler != null && lowerActivity != null) {
        	// Reads the lower activity's root from its content frame, with the same RootViewGroup
        	// cast as scrollToBack, and hands it to the move handler only when it is non-null.
        	RootViewGroup lowerRootView = (RootViewGroup) ((ViewGroup) lowerActivity.findViewById(android.R.id.content)).getChildAt(0);
	        if (lowerRootView != null) {
	        	finishHandler.setLowerRootView(lowerRootView);
	        }
        }	
	}
	
	public void setMiddleTextOnDoubleClick(){
		// Installs BaseScrollTopClick as the title's double-click action; it runs during onCreate,
		// before initEvent.
		titleBar.setMiddleTextOnDoubleClick(new BaseScrollTopClick(this)); // activity双击事件
	}
}
