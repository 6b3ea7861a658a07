/*
 * Only the after-change callback does work, passing the finished Editable to
 * LoginActivity.onPasswordTextChanged; the before and during callbacks stay empty.
 */
package com.caldario.tp.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the password text to the activity.
 */
class PasswordTextWatcher implements TextWatcher {

	final LoginActivity activity;

	PasswordTextWatcher(LoginActivity activity) {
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
		// Runs once the edit is applied, so s already holds the new text.
		activity.onPasswordTextChanged(s);
	}
}
