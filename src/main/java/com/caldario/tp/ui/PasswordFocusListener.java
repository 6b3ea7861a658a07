package com.caldario.tp.ui;

import android.view.View;

/**
 * The clear button of the password input shows only while the input has focus and text.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {

	final LoginActivity activity;

	PasswordFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && activity.passwordInput.getText().length() > 0) {
			activity.deletePasswordButton.setVisibility(View.VISIBLE);
		} else {
			activity.deletePasswordButton.setVisibility(View.GONE);
		}
	}
}
