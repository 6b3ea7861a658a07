/*
 * Touch handler that stops the enclosing scrollView from intercepting touches until the finger
 * lifts, so the touched view keeps the gesture. Any touch also hides the emoji panel.
 */
package com.caldario.tp.modules.find.ui;

import android.view.MotionEvent;
import android.view.View;

class PublishTouchListener implements View.OnTouchListener {
    final PublishActivity activity;

    PublishTouchListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            activity.scrollView.requestDisallowInterceptTouchEvent(true);
        }

        if (activity.faceWidget.isPanelVisible()) {
            activity.faceWidget.hide();
        }
        // Returning false lets the touched view handle the event normally as well.
        return false;
    }
}
