/*
 * Keeps the activity's countTip label showing the typed length against activity.maxLength,
 * rewriting it on each text change; the before and after hooks do nothing.
 */
package com.caldario.tp.modules.desk.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters of the allowed maxLength the description has.
 */
class AddVideoTextWatcher implements TextWatcher {
    final AddVideoActivity activity;

    AddVideoTextWatcher(AddVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        if (s != null) {
            // For example, 12 characters with maxLength 140 show "12/140".
            activity.countTip.setText(s.length() + "/" + activity.maxLength);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
