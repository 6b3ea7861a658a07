package com.caldario.tp.ui;

class ShakeDelayedRunnable implements Runnable {
	final ShakeAnimationListener listener;

	ShakeDelayedRunnable(ShakeAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// Runs 500 ms after the animation ends: stops vibrating, then restarts controller and
		// detector if they exist; a paused screen has no controller.
		listener.activity.vibrator.cancel();
		if (listener.activity.shakeController != null) {
			listener.activity.shakeController.register();
		}
		if (listener.activity.swipeDetector != null) {
			listener.activity.swipeDetector
					.setListener(listener.activity.swipeListener);
		}
	}
}
