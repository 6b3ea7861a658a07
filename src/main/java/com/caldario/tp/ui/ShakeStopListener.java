/*
 * On a swipe, stops listening for further swipes and shakes, then starts the tree shake; the shake
 * controller may be null.
 */
package com.caldario.tp.ui;

import com.caldario.tp.callback.SwipeListener;

class ShakeStopListener implements SwipeListener {
	final ShakeActivity activity;

	ShakeStopListener(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwipe() {
		activity.swipeDetector.clearListener();
		if (activity.shakeController != null) {
			activity.shakeController.unregister();
		}
		activity.startTreeShake();
	}
}
