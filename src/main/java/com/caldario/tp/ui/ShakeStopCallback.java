package com.caldario.tp.ui;

import com.caldario.tp.callback.ShakeListener;

class ShakeStopCallback implements ShakeListener {
	final ShakeActivity activity;

	ShakeStopCallback(ShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShake() {
		// Same steps as ShakeStopListener in the other order; here only swipeDetector is checked
		// for null.
		activity.shakeController.unregister();
		if (activity.swipeDetector != null) {
			activity.swipeDetector.clearListener();
		}
		activity.startTreeShake();
	}
}
