package com.caldario.tp.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.bean.LoginAccount;

/**
 * Picking a saved account fills the form with its account and password and closes the dropdown.
 */
class AccountItemClickListener implements AdapterView.OnItemClickListener {

	final LoginActivity activity;

	AccountItemClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LoginAccount account = activity.accountList.get(position);
		// The account goes first: changing it clears the password input.
		activity.accountInput.setText(account.getAccount());
		activity.passwordInput.setText(account.getPwd());
		activity.accountPopup.dismiss();
	}
}
