/*
 * Drives one shake round in ShakeActivity. When the animation starts, it runs the tree animation,
 * vibrates and plays a sound. When it ends and the activity is not destroyed, it clears the
 * shaking flag, stops the tree and fills in the user id if it is 0. It then schedules a 500 ms
 * delayed runnable and calls shakeRandomly.
 */
package com.caldario.tp.ui;

import android.os.Handler;
import android.view.animation.Animation;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.util.ChatMediaUtil;

class ShakeAnimationListener implements Animation.AnimationListener {
	final ShakeActivity activity;

	ShakeAnimationListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.treeAnimation.start();
		activity.vibrate();
		ChatMediaUtil.playSound(R.raw.focus_success, activity);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (!activity.isDestroyed) {
			activity.isShaking = false;
			activity.treeAnimation.stop();

			if (activity.userId==0)
				activity.userId = activity.getTPApplication().getUserInfo().getUserId();
			activity.treeImage.setImageResource(R.drawable.a9);

			//延时1/2秒运动暂停
			Handler handler = new Handler();
			handler.postDelayed(new ShakeDelayedRunnable(this), 500L);

			activity.shakeRandomly();
		}
	}
}
