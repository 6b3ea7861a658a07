package com.caldario.tp.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hide the target view when the animation ends, unless it is meant to stay visible.
 */
public class AnimationEndHider implements Animation.AnimationListener {
	final VideoPlayActivity activity;
	private View target;
	private boolean visible;

	public AnimationEndHider(VideoPlayActivity activity, View target, boolean visible) {
		this.activity = activity;
		this.target = target;
		this.visible = visible;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		// visible is fixed at construction, so one instance either always hides the target or
		// never does.
		if (!visible) {
			target.setVisibility(View.GONE);
		}
	}

	public void onAnimationRepeat(Animation animation) {
	}
}
