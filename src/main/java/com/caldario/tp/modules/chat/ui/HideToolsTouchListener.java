/*
 * Touch handler that hides the keyboard and the tools panel, and also collapses the input panel
 * unless the session type is 19 or 20. It returns false, so the touch still goes on to the view's
 * own handling.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.MotionEvent;
import android.view.View;

class HideToolsTouchListener implements View.OnTouchListener {
    final NewChatFragment fragment;

    HideToolsTouchListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        this.fragment.hideSoftInput(this.fragment.sendTextEdit);
        this.fragment.toolsLayout.setVisibility(View.GONE);
        if (!(this.fragment.session.getSessionType() == 19 || this.fragment.session.getSessionType() == 20)) {
            this.fragment.showInputPanel(false);
        }
        return false;
    }
}
