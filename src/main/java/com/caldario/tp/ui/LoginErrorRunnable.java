package com.caldario.tp.ui;

import com.caldario.tp.hd.R;

/**
 * Shows why the login failed and gives the form back. errorType is what LoginHelper reports: -1
 * when no usable reply came, -2 or an HTTP status of 500 and up when the server failed, and the
 * server's own code (a wrong account or password) otherwise.
 */
class LoginErrorRunnable implements Runnable {

	final LoginTokenCallback parent;
	final int errorType;

	LoginErrorRunnable(LoginTokenCallback parent, int errorType) {
		this.parent = parent;
		this.errorType = errorType;
	}

	@Override
	public void run() {
		LoginActivity activity = parent.activity;
		if (activity.loadingAnimation != null) {
			activity.loadingAnimation.stop();
		}
		int message;
		if (errorType == -1) {
			message = R.string.login_error_time_out;
		} else if (errorType == -2 || errorType >= 500 && errorType < 600) {
			message = R.string.request_error;
		} else {
			message = R.string.login_failed;
		}
		activity.onLoginFailed(activity.getString(message));
	}
}
