/*
 * Back-button callback that returns the signature screen's main activity to its previous page.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.tp.callback.SimpleCallback;

class SignatureBackListener implements SimpleCallback {
	final SignatrueActivity activity;

	SignatureBackListener(SignatrueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTrigger() {
		activity.getMainActivity().navigateBack();
	}
}
