/*
 * Save button of the signature screen, which sends the trimmed signature only when it differs from
 * the original.
 */
package com.caldario.tp.modules.person.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;

class SignatureSaveListener implements ViewClickListener {
	final SignatrueActivity activity;

	SignatureSaveListener(SignatrueActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String signature = activity.signatureEdit.getText().toString().trim();
		// An unchanged signature, including one that differs only in outer spaces, leaves the
		// screen without a request.
		if (activity.originalSignature.equals(signature)){
			activity.getMainActivity().navigateBack();
		}else{
			activity.updateSignature(null, signature, null, null, null, null);
		}
	}
}
