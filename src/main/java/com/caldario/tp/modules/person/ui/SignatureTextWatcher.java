/*
 * Updates the signature counter after each edit.
 */
package com.caldario.tp.modules.person.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the signature has.
 */
class SignatureTextWatcher implements TextWatcher {
	final SignatrueActivity activity;

	SignatureTextWatcher(SignatrueActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		// Counts the untrimmed length, so spaces count, unlike the trimmed count in
		// NameTextWatcher; no limit is shown.
		activity.numberView.setText(String.valueOf(s.length()));
	}
}
