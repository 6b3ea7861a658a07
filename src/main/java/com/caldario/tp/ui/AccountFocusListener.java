package com.caldario.tp.ui;

import android.view.View;

/**
 * The clear button of the account input shows only while the input has focus and text.
 */
class AccountFocusListener implements View.OnFocusChangeListener {

	final LoginActivity activity;

	AccountFocusListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && activity.accountInput.getText().length() > 0) {
			activity.deleteAccountButton.setVisibility(View.VISIBLE);
		} else {
			activity.deleteAccountButton.setVisibility(View.GONE);
		}
	}
}
