package com.caldario.tp.ui;

import android.widget.CompoundButton;

/**
 * The box of the delete-account dialog: when checked, removing the account also clears its local
 * data.
 */
class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {

	final LoginActivity activity;

	RememberCheckListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.clearDataOnRemove = isChecked;
	}
}
