package com.caldario.tp.widget;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener
{
	final RayLayout layout;
	final boolean last;

	AnimationEndListener(RayLayout layout, boolean last) {
		this.layout = layout;
		this.last = last;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * When the child that starts last is done, every child is done: their animations are cleared
	 * and the layout puts them where the new state has them.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		if (last) {
			layout.resetAnimations();
		}
	}
}
