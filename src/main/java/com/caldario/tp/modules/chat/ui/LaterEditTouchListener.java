/*
 * Touch handler that, on finger down, hides the soft keyboard and moves focus to the fragment's
 * search field.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.MotionEvent;
import android.view.View;

import com.caldario.tp.utils.TPUtils;

class LaterEditTouchListener implements View.OnTouchListener {
    final LaterFragment laterFragment;

    LaterEditTouchListener(LaterFragment laterFragment) {
        this.laterFragment = laterFragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            TPUtils.hideSoftInput(v);
            this.laterFragment.searchEdit.requestFocus();
        }

        // Returning false leaves the event unconsumed, so the touched view's own handling still
        // runs.
        return false;
    }
}
