/*
 * Shows a clear icon at the message input's right edge while it holds non-blank text and removes
 * it when the text is blank. MessageVerifyClearTouchListener only reacts while that icon is
 * present.
 */
package com.caldario.tp.modules.relation.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.caldario.tp.hd.R;

class MessageVerifySearchWatcher implements TextWatcher {
    final MessageVerifyFragment fragment;

    MessageVerifySearchWatcher(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as blank, so "  " removes the icon, and defaultMessage keeps
        // its previous value instead of being emptied.
        if ("".equals(s.toString().trim())) {
            this.fragment.messageInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        // The untrimmed text is stored, so leading or trailing spaces are sent as typed.
        this.fragment.defaultMessage = this.fragment.messageInput.getText().toString();
        this.fragment.messageInput.setCompoundDrawablesWithIntrinsicBounds(null, null, this.fragment.getResources()
                .getDrawable(R.drawable.search_close_normal), null);
    }
}
