/*
 * Swaps the send button and the tools button as the input text changes: any text shows send and
 * hides tools, while empty text does the reverse. Only afterTextChanged acts; the other two
 * callbacks are empty.
 */
package com.caldario.tp.modules.chat.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class InputTextWatcher implements TextWatcher {
    final NewChatFragment fragment;

    InputTextWatcher(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            this.fragment.sendTextButton.setVisibility(View.VISIBLE);
            this.fragment.showToolsButton.setVisibility(View.GONE);
            return;
        }
        this.fragment.sendTextButton.setVisibility(View.GONE);
        this.fragment.showToolsButton.setVisibility(View.VISIBLE);
    }
}
