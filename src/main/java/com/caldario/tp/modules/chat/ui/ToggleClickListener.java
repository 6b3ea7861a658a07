/*
 * Click handler that calls setListBottomMargin(false) on the fragment for any clicked view.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final NewChatFragment fragment;

    ToggleClickListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.setListBottomMargin(false);
    }
}
