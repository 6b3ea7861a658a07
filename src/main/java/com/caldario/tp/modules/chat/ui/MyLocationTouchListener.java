/*
 * On finger down, switches the activity into search mode, but only once both the place list and
 * its adapter exist.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.MotionEvent;
import android.view.View;

class MyLocationTouchListener implements View.OnTouchListener {
    final MyLocationActivity activity;

    MyLocationTouchListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        if(event.getAction() == MotionEvent.ACTION_DOWN && !(this.activity.poiList == null | this.activity.poiAdapter == null)) {
            this.activity.enterSearchMode();
        }

        // Always false, so the event also reaches the view's own handling.
        return result;
    }
}
