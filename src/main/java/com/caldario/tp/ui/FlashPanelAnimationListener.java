/*
 * Only the end callback acts, taking the activity's flashlightPanel out of layout; the start and
 * repeat callbacks do nothing.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the flash-mode panel once its slide-out animation ends.
 */
class FlashPanelAnimationListener implements Animation.AnimationListener {

	final NewCameraActivity activity;

	FlashPanelAnimationListener(NewCameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// This runs at the end rather than the start, so the panel stays visible while it slides
		// out.
		activity.flashlightPanel.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
