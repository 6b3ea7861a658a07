package com.caldario.tp.ui;

import android.widget.PopupWindow;

/**
 * Drops the "shown" background that the dropdown button gets while the list is open.
 */
class AccountPopupDismissListener implements PopupWindow.OnDismissListener {

	final LoginActivity activity;

	AccountPopupDismissListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.moreAccountButton.setBackgroundDrawable(null);
	}
}
