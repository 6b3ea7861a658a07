package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.hd.R;

/**
 * One listener for the login form's views: login, register, the two clear buttons and the saved
 * account list. Clicks on the other views it is set on (the inputs, the scroll container and the
 * layer shown while logging in) only hide the keyboard or are swallowed.
 */
class LoginActivityClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginActivityClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.login) {
			activity.attemptLogin();
		} else if (id == R.id.reg) {
			activity.goToRegister();
		} else if (id == R.id.delete_acc) {
			activity.accountInput.setText("");
		} else if (id == R.id.delete_pwd) {
			activity.passwordInput.setText("");
		} else if (id == R.id.login_more_account_iv) {
			activity.hideSoftInput(v);
			activity.showAccountDropdown();
		} else if (id == R.id.container) {
			activity.hideSoftInput(v);
		}
	}
}
