/*
 * Click handler for the dialog's ok button. It calls the caller's listener with the dialog and
 * BUTTON_POSITIVE, then dismisses the dialog when dismissOnClick is true.
 */
package com.caldario.xixinbase.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final CustomAlertDialog dialog;
	final boolean dismissOnClick;
	final DialogInterface.OnClickListener listener;

	public PositiveClickListener(CustomAlertDialog dialog, DialogInterface.OnClickListener listener, boolean dismissOnClick) {
		this.dialog = dialog;
		this.listener = listener;
		this.dismissOnClick = dismissOnClick;
	}

	public void onClick(View v) {
		if (null != listener) {
			listener.onClick(dialog.dialog, DialogInterface.BUTTON_POSITIVE);
		}
		// This runs even with a null listener, so the button can close the dialog on its own.
		if (dismissOnClick) {
			dialog.dialog.dismiss();
		}
	}
}
