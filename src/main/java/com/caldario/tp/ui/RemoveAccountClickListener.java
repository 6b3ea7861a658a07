package com.caldario.tp.ui;

import android.content.DialogInterface;

import com.caldario.xixinbase.bean.LoginAccount;
import com.caldario.xixinbase.dao.LoginAccountDao;

/**
 * Confirm button of the delete-account dialog: the account leaves the saved list and the
 * dropdown, and its local data too when the dialog's box was checked.
 */
class RemoveAccountClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;
	final LoginAccount account;
	final int position;

	RemoveAccountClickListener(LoginActivity activity, LoginAccount account, int position) {
		this.activity = activity;
		this.account = account;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LoginAccountDao.deleteByAccount(account.getAccount());
		if (activity.clearDataOnRemove) {
			activity.clearUserData(account.getAccount());
			activity.clearDataOnRemove = false;
		}
		activity.removeAccount(position);
	}
}
