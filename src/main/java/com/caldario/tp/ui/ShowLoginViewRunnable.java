package com.caldario.tp.ui;

import com.caldario.tp.utils.BaseJumpManager;

/**
 * Ends the auto-login splash: on to the main screen when the saved login came back
 * (SavedLoginRunnable), else to a new login form, since auto-login is now off. Until the result
 * is there it looks again every 100 ms.
 */
class ShowLoginViewRunnable implements Runnable {

	final LoginActivity activity;

	ShowLoginViewRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.destroyed || activity.isFinishing()) {
			return;
		}
		if (!activity.hasPendingResult) {
			activity.handler.postDelayed(this, 100);
			return;
		}
		activity.hasPendingResult = false;
		if (activity.loggingIn) {
			activity.loggingIn = false;
			activity.onLoginFinished(false);
		} else {
			BaseJumpManager.jumpToLogin(activity);
			activity.finish();
		}
	}
}
