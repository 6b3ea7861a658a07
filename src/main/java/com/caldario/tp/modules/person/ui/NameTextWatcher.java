package com.caldario.tp.modules.person.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the name has, against the 10 that ChangeNameClickListener accepts.
 */
class NameTextWatcher implements TextWatcher {
	final ChangeNameActivity activity;

	NameTextWatcher(ChangeNameActivity activity) {
		this.activity = activity;
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		activity.countView.setText(s.toString().trim().length() + "/10");
	}
}
