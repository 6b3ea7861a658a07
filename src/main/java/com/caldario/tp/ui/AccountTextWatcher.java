/*
 * Forwards each edit of the account field to the activity.
 */
package com.caldario.tp.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the account text to the activity.
 */
class AccountTextWatcher implements TextWatcher {

	final LoginActivity activity;

	AccountTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after the Editable already holds the new text, so the activity sees the final
		// value of each edit.
		activity.onAccountTextChanged(s);
	}
}
