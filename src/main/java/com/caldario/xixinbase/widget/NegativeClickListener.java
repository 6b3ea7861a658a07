/*
 * Click handler for the dialog's cancel button. It calls the caller's listener with the dialog and
 * BUTTON_NEGATIVE, then dismisses the dialog if the flag is set.
 */
package com.caldario.xixinbase.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Button点击事件监听
 */
class NegativeClickListener implements View.OnClickListener {
	final CustomAlertDialog dialog;
	final boolean dismissOnClick;
	final DialogInterface.OnClickListener listener;

	NegativeClickListener(CustomAlertDialog dialog, DialogInterface.OnClickListener listener, boolean dismissOnClick) {
		this.dialog = dialog;
		this.listener = listener;
		this.dismissOnClick = dismissOnClick;
	}

	public void onClick(View v) {
		if (null != listener) {
			listener.onClick(dialog.dialog, DialogInterface.BUTTON_NEGATIVE);
		}
		// Dismissal comes after the callback, so the listener runs while the dialog is still
		// showing.
		if (dismissOnClick) {
			dialog.dialog.dismiss();
		}
	}
}
