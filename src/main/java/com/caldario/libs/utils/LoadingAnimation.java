/*
 * A loading spinner: rotates a view linearly from 0 to 357 degrees about its centre, two seconds
 * per turn, without holding the last frame.
 */
package com.caldario.libs.utils;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

class LoadingAnimation extends RotateAnimation {

	public LoadingAnimation() {
		super(0, 357, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Repeats the rotation until it is cancelled.
		setRepeatCount(Animation.INFINITE);
		setDuration(2000);
		setFillAfter(false);
		setInterpolator(new LinearInterpolator());
	}
}
