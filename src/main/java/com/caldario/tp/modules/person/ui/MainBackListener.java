/*
 * Back-button callback that returns the QR code screen's main activity to its previous page.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.tp.callback.SimpleCallback;

class MainBackListener implements SimpleCallback {
	final MyQRCodeActivity activity;

	MainBackListener(MyQRCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTrigger() {
		activity.getMainActivity().navigateBack();
	}
}
