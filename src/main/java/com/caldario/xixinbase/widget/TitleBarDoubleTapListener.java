/*
 * Gesture listener that turns a double tap into a click by calling the stored SafeClickListener
 * with the stored view. It returns false, so this listener does not mark the double tap as
 * consumed.
 */
package com.caldario.xixinbase.widget;

import android.view.MotionEvent;
import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

public class TitleBarDoubleTapListener extends
        android.view.GestureDetector.SimpleOnGestureListener {

    final TitleBar titleBar;

    private View view;
    private SafeClickListener listener;

    public TitleBarDoubleTapListener(TitleBar titleBar, SafeClickListener listener, View view) {
        super();
        this.titleBar = titleBar;
        this.listener = listener;
        this.view = view;
    }

    public boolean onDoubleTap(MotionEvent e) {
        listener.onClick(view);
        return false;
    }

}
