/*
 * Touch listener that forwards every event to its GestureDetector. It always returns true, which
 * keeps the rest of each gesture's events coming to this view.
 */
package com.caldario.xixinbase.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class TitleBarTouchListener implements android.view.View.OnTouchListener {
    final GestureDetector gestureDetector;
    final TitleBar titleBar;

    TitleBarTouchListener(TitleBar titleBar,
                                 GestureDetector gestureDetector) {
        super();
        this.titleBar = titleBar;
        this.gestureDetector = gestureDetector;
    }

    public boolean onTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
