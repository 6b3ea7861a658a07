/*
 * Blocks the activity's scroll view from intercepting touches on the watched view until the finger
 * lifts, then lets it intercept again.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.MotionEvent;
import android.view.View;

class AddVideoTouchListener implements View.OnTouchListener {
    final AddVideoActivity activity;

    AddVideoTouchListener(
            AddVideoActivity addVideoActivity) {
        activity = addVideoActivity;
    }

    @Override
    public boolean onTouch(View v, android.view.MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }

        // False leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
