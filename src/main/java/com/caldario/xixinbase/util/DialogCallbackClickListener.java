/*
 * Dialog button listener that runs its ActionCallback whenever any button is clicked, and ignores
 * the click when no callback was given.
 */
package com.caldario.xixinbase.util;

import android.content.DialogInterface;

final class DialogCallbackClickListener implements DialogInterface.OnClickListener {
	final ActionCallback callback;

	DialogCallbackClickListener(ActionCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (callback != null) {
			callback.execute();
		}
	}
}
