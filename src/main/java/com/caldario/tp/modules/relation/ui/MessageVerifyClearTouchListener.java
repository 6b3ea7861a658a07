package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Clears the message input when a touch is released on its right-hand drawable.
 */
class MessageVerifyClearTouchListener implements View.OnTouchListener {
    final MessageVerifyFragment fragment;

    MessageVerifyClearTouchListener(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables() is the right drawable, which is absent while the input
        // is blank.
        if (event.getAction() == MotionEvent.ACTION_UP && this.fragment.messageInput.getCompoundDrawables()[2] != null) {
            // true when the touch is released on the clear icon at the right edge
            boolean isClean = event.getX() > ((float) (this.fragment.messageInput.getWidth() - this.fragment.messageInput.getTotalPaddingRight()))
                    && event.getX() < ((float) (this.fragment.messageInput.getWidth() - this.fragment.messageInput.getPaddingRight()));
            if (isClean) {
                this.fragment.messageInput.setText("");
            }
        }
        // Returning false lets the EditText still handle the touch normally.
        return false;
    }
}
