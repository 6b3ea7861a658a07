/*
 * Shows the clear button of ChangeNameActivity's name field only while that field holds text and
 * has focus.
 */
package com.caldario.tp.modules.person.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ChangeNameWatcher implements TextWatcher {
	final ChangeNameActivity activity;

	ChangeNameWatcher(ChangeNameActivity activity) {
		this.activity = activity;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public void afterTextChanged(Editable s) {
		// Clearing the text or moving focus away hides the button on the next edit.
		if (s.length() > 0 && activity.nameInput.hasFocus()) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else
			activity.clearButton.setVisibility(View.GONE);
	}
}
