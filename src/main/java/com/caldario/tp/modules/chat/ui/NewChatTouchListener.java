/*
 * On any touch of its view, switches the fragment to text input and focuses the edit box. If the
 * tools panel is open, it hides the panel and restores the list margin.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.MotionEvent;
import android.view.View;

class NewChatTouchListener implements View.OnTouchListener {

    final NewChatFragment fragment;

    NewChatTouchListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.showTextInput();
        fragment.sendTextEdit.requestFocus();
        if (fragment.toolsLayout.getVisibility() == View.VISIBLE) {
            fragment.toolsLayout.setVisibility(View.GONE);
            fragment.setListBottomMargin(false);
        }
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }

}
