package com.caldario.tp.ui;

import android.content.DialogInterface;

/**
 * "Login" button of the registration success dialog: logs in with the account and password that
 * the registration filled in.
 */
class RegisteredLoginClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	RegisteredLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.attemptLogin();
	}
}
