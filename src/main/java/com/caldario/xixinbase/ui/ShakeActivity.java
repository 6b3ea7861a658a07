/*
 * Abstract base for a shake screen with a vibrator, a result drawer, a friend list and a tree
 * animation. onResume creates a new ShakeDetector and attaches the swipe listener, and onPause
 * unregisters the detector and clears that listener, so the two must stay paired. shakeToSend asks
 * RelationManager for random users. vibrateDevice and startTreeAnimation provide the feedback.
 * While the drawer is open, Back closes the result view instead of leaving the screen.
 */
package com.caldario.xixinbase.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;

import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.OnShakeListener;
import com.caldario.xixinbase.listener.OnSwipeListener;
import com.caldario.xixinbase.listener.ShakeDetector;
import com.caldario.xixinbase.listener.SwipeTouchListener;
import com.caldario.xixinbase.modules.desk.adapter.ShakeFriendAdapter;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.ActivityStack;
import com.caldario.xixinbase.util.ChatMediaUtil;
import com.caldario.xixinbase.util.Stoppable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class ShakeActivity extends BaseActivity implements Stoppable{
	Vibrator vibrator;
	SlidingDrawer drawer;
	ListView listView;
	ShakeFriendAdapter userAdapter;
	ImageView treeImage;
	LinearLayout resultLayout;
	AnimationDrawable treeAnimation;
	int shakeCount;
	boolean isShaking;
	private final int shakeMinDistance = 50;
	private final int vibrateOn = 500;
	private final int vibrateOff = 200;
	private final int treeDuration = 1500;
	List<UserInfo> userList = new ArrayList<UserInfo>();
	private List<UserInfo> selectedUsers = new ArrayList<UserInfo>();
	private AlphaAnimation fadeAnimation = new AlphaAnimation(1f, 1f);

	SwipeTouchListener shakeDetector = new SwipeTouchListener();
	OnSwipeListener shakeListener = new ShakeStopListener(this);
	ShakeDetector sensor = null;
	private OnShakeListener sensorListener = new ShakeCloseListener(this);

	/**
	 * 
	 * 功能描述：(请求摇一摇结果)
	 */
	final void shakeToSend(){
		// nextInt(5) gives a grade id from 0 to 4, sent together with the fixed array {5, 9, 4}.
		int shakeIndex = new Random().nextInt(5);
		requestShake(new ShakeMatchCallback(this), shakeIndex);
	}
	
	/**
	 * 
	 * 功能描述：(请求摇一摇)
	 */
	private void requestShake(
			ResultCallback callback, int gradeId){
		RelationManager.getInstance().asyncQueryRandomUsers(callback, gradeId, new int[] { 5, 9, 4 });
	}

	/**
	 * 
	 * 功能描述：(震动效果)
	 */
	final void vibrateDevice() {
		long[] pattern = { vibrateOn, vibrateOff, vibrateOn, vibrateOff };
		// In a Vibrator pattern, entries alternate between off and on, starting with off. So this
		// waits 500 ms, vibrates 200 ms, pauses 500 ms and vibrates 200 ms, and -1 means it does
		// not repeat.
		vibrator.vibrate(pattern, -1);
	}

	@Override
	protected void onResume() {
		// A new detector is created on every resume to match the unregister done in onPause.
		sensor = new ShakeDetector(this);
		sensor.setOnShakeListener(sensorListener);
		shakeDetector.setOnSwipeListener(shakeListener);
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (sensor != null) {
			sensor.unregister();
		}
		if (shakeDetector != null) {
			shakeDetector.clearOnSwipeListener();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes this screen from ActivityStack, stops any chat sound and clears running
		// animations.
		ActivityStack.getInstance().remove(this);
		ChatMediaUtil.stopSound();
		if (drawer != null) {
			drawer.clearAnimation();
			drawer = null;
		}
		if(treeImage != null){
			treeImage.clearAnimation();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// While the result drawer is open, Back closes it through resultLayout instead of leaving.
		// drawer may be null when the screen has none or after onDestroy.
		if (keyCode == KeyEvent.KEYCODE_BACK && drawer != null && drawer.isOpened()) {
			resultLayout.performClick();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	
	final void startTreeAnimation(){
		treeImage.setImageResource(DrawableIds.shake_tree);
		// The cast requires DrawableIds.shake_tree to be an AnimationDrawable.
		treeAnimation = (AnimationDrawable) treeImage
				.getDrawable();
		if (fadeAnimation == null) {
			fadeAnimation = new AlphaAnimation(1f, 1f);
		}
		// The alpha stays at 1, so nothing visibly fades. The animation only marks a 1500 ms span,
		// whose events ShakeAnimationListener receives.
		fadeAnimation
				.setDuration(treeDuration);
		treeImage.startAnimation(fadeAnimation);

		fadeAnimation
				.setAnimationListener(new ShakeAnimationListener(this));
	}


}
