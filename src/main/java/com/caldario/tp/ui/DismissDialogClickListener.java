package com.caldario.tp.ui;

import android.content.DialogInterface;

/**
 * Cancel button of the delete-account dialog: closes it and changes nothing.
 */
class DismissDialogClickListener implements DialogInterface.OnClickListener {

	final LoginActivity activity;

	DismissDialogClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.clearDataOnRemove = false;
		dialog.dismiss();
	}
}
