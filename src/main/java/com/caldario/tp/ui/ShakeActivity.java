/*
 * Shows the shake screen. It builds a fresh ShakeDetector on every resume, hooks a swipe listener
 * onto the tree image, and drops both on pause. startTreeShake swaps the tree into a frame
 * animation and runs a 1.5 s alpha animation whose listener gets its callbacks. shakeRandomly asks
 * RelationManager for random users with a random type, and ShakeResultCallback receives the
 * answer. A list view is backed by userList through UserAvatarAdapter. onDestroy marks the
 * activity destroyed and detaches backgrounds so the drawables let go of their views.
 */
package com.caldario.tp.ui;

import android.app.Service;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.adapter.UserAvatarAdapter;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.callback.ShakeDetector;
import com.caldario.tp.callback.ShakeListener;
import com.caldario.tp.callback.SwipeDetector;
import com.caldario.tp.callback.SwipeListener;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.ChatMediaUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShakeActivity extends TPBaseActivity {
	/**
	 * Animates from 1.0 to 1.0, so opacity never changes; it serves only as a 1500 ms run whose
	 * listener gets start and end callbacks.
	 */
	private AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
	AnimationDrawable treeAnimation;
	List<UserInfo> userList = new ArrayList<UserInfo>();
	private RelativeLayout shakeLayout;
	private FrameLayout appleContainer;
	ListView friendListView;
	ImageView treeImage;
	UserAvatarAdapter adapter;
	boolean isShaking;
	/**
	 * Set in onDestroy and checked by startTreeShake, so a late trigger does not touch treeImage
	 * after it has been nulled.
	 */
	boolean isDestroyed;
	int userId;
	UserInfo userInfo;
	Vibrator vibrator;

	/**
	 * Serves as the touch listener of the tree image; its swipe listener is attached in
	 * startSensing and cleared in stopSensing.
	 */
	SwipeDetector swipeDetector = new SwipeDetector();

	SwipeListener swipeListener = new ShakeStopListener(this);

	@Override
	public void preCreate() {
		// Runs before the base onCreate, so the title bar flag is in place when
		// TPBaseActivity.findViews checks it.
		setShowtitleBar(true);
	}

	@Override
	public void recycleResource() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected int setView() {
		return R.layout.shake;
	}

	@Override
	protected void findViews() {
		super.findViews();
		vibrator = (Vibrator) getApplication().getSystemService(
				Service.VIBRATOR_SERVICE);
		shakeLayout = (RelativeLayout) findViewById(R.id.shake_shake_layout);
		appleContainer = (FrameLayout) findViewById(R.id.appleContainer);
		friendListView = (ListView) findViewById(R.id.shake_friend_listview);
		treeImage = (ImageView) findViewById(R.id.shake_shake_tree);
	}

	@Override
	protected void initEvent() {
		adapter = new UserAvatarAdapter(userList, friendListView,
				ShakeActivity.this);
		friendListView.setAdapter(adapter);
		friendListView.setOnItemClickListener(new ShakeItemClickListener(this));

		// Static tree image shown until startTreeShake replaces it with the shake_tree animation.
		treeImage.setImageResource(R.drawable.a9);
		treeImage.setLongClickable(true);
		treeImage.setOnTouchListener(swipeDetector);
		alphaAnimation.setDuration(1500);
		setBackListener(new ShakeMainCallback(this));
	}

	@Override
	protected void init() {
		Logger.d("ShakeActivity", "init");
		findViewById(R.id.shake_shake_background).setBackgroundDrawable(
				TPUtils.loadDrawable(this, R.drawable.shake_shake_background));
		findViewById(R.id.shake_shake_green).setBackgroundDrawable(
				TPUtils.loadDrawable(this, R.drawable.shake_shake_green));
		setTitleText(R.string.sd_shake_shake);

	}

	@Override
	protected void loadData() {
		Logger.d("ShakeActivity", "loadData");
		TPApplication app = (TPApplication) getApplication();
		UserInfo userInfo = app.getUserInfo();
		// If the application holds no user, getUserId throws a NullPointerException here.
		userId = userInfo.getUserId();
	}

	public void startTreeShake() {
		if (!isDestroyed) {
			treeImage.setImageResource(R.drawable.shake_tree);
			// The cast needs shake_tree to be an animation-list drawable; the AnimationDrawable is
			// kept in treeAnimation but not started here.
			treeAnimation = (AnimationDrawable) treeImage.getDrawable();
			if (alphaAnimation == null) {
				alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
			}
			alphaAnimation.setDuration(1500);
			treeImage.startAnimation(alphaAnimation);
			// Attached just after startAnimation; the animation only begins on the next drawing
			// pass, so this listener still receives its start and end callbacks.
			alphaAnimation.setAnimationListener(new ShakeAnimationListener(this));
		}
	}

	final void shakeRandomly() {
		Random random = new Random();
		// Picks a type from 0 to 4, each equally likely; a new Random is made on every call.
		int type = random.nextInt(5);
		sendShakeRequest(new ShakeResultCallback(this), type);
	}

	@SuppressWarnings("unchecked")
	private void sendShakeRequest(ResultCallback callback, int type) {
		// The same fixed array goes unchanged with every random-user query.
		int[] array = { 5, 9, 4 };
		RelationManager.getInstance().asyncQueryRandomUsers(callback, type, array);
	}

	public void vibrate() {
		// The first value is the delay before vibrating, then values alternate on and off: wait
		// 500 ms, buzz 200, wait 500, buzz 200, for 1400 ms in all; repeat index -1 plays it once.
		long[] pattern = { 500, 200, 500, 200 }; // OFF/ON/OFF/ON...
		vibrator.vibrate(pattern, -1);
	}

	protected void onResume() {
		// A new detector is made on each resume and dropped in onPause, so at most one is held at
		// a time.
		startSensing();
		super.onResume();
		Logger.d("ShakeActivity", "onResume");
		// Detaches the adapter, so the list shows no rows after each resume; the adapter object
		// itself stays in the field.
		friendListView.setAdapter(null);

	}

	protected void onPause() {
		Logger.d("ShakeActivity", "onPause");
		stopSensing();
		super.onPause();

	}

	/**
	 * Holds the live detector between startSensing and stopSensing; it is null otherwise.
	 */
	ShakeDetector shakeController = null;
	private ShakeListener controllerCallback = new ShakeStopCallback(this);

	public void startSensing() {

		shakeController = new ShakeDetector(this);
		shakeController.setListener(controllerCallback);
		swipeDetector.setListener(swipeListener);

	}

	public void stopSensing() {
		if (shakeController != null) {
			shakeController.unregister();
			// Dropped, so a restart still pending from the tree animation finds none to register.
			shakeController = null;
		}
		if (swipeDetector != null) {
			// Stops swipe callbacks while paused; the detector stays attached to the tree image as
			// its touch listener.
			swipeDetector.clearListener();
		}
	}

	@Override
	protected void onDestroy() {
		Logger.d("ShakeActivity", "onDestroy");
		super.onDestroy();
		// Set after super.onDestroy; every view cleanup below checks for null because views may
		// already be gone.
		isDestroyed = true;

		if (shakeLayout != null && shakeLayout.getBackground() != null) {
			// Clearing the drawable callback detaches it from the view, so the drawable no longer
			// references the view or the activity.
			shakeLayout.getBackground().setCallback(null);
			shakeLayout.setBackgroundDrawable(null);
			shakeLayout = null;
		}

		if (findViewById(R.id.shake_shake_background) != null
				&& findViewById(R.id.shake_shake_background).getBackground() != null) {
			findViewById(R.id.shake_shake_background).getBackground()
					.setCallback(null);
			findViewById(R.id.shake_shake_background).setBackgroundDrawable(
					null);
		}

		if (treeImage != null) {
			treeImage.clearAnimation();
			if (treeImage.getBackground() != null) {
				treeImage.getBackground().setCallback(null);
			}
			treeImage.setBackgroundDrawable(null);
			treeImage = null;
		}

		if (appleContainer != null) {
			appleContainer.removeAllViews();
			appleContainer.setBackgroundDrawable(null);
			appleContainer = null;
		}
		if (findViewById(R.id.shake_shake_green) != null) {

			findViewById(R.id.shake_shake_green).setBackgroundDrawable(null);
		}
		// Stops any sound still playing through ChatMediaUtil when the screen goes away.
		ChatMediaUtil.stopSound();
	}

}
