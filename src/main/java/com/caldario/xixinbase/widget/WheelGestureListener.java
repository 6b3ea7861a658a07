/*
 * Gesture listener for a WheelView. A drag scrolls the wheel directly, and a down during scrolling
 * halts it. A fling starts the scroller from currentItem times item height plus scrollOffset, then
 * queues message 0. Non-cyclic flings are bounded between 0 and the adapter count times item
 * height; cyclic ones range over plus and minus Integer.MAX_VALUE.
 */
package com.caldario.xixinbase.widget;

import android.view.MotionEvent;

class WheelGestureListener extends
        android.view.GestureDetector.SimpleOnGestureListener {
    final WheelView view;

    WheelGestureListener(WheelView wheelView) {
        super();
        view = wheelView;
    }

    /**
     * True only when a running scroll was interrupted; the scroller stops and pending scroll
     * messages are cancelled.
     */
    public boolean onDown(MotionEvent e) {
        if (view.isScrolling) {
            view.scroller.forceFinished(true);
            view.cancelMessages();
            return true;
        } else {
            return false;
        }
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        // Fling bounds are measured from this absolute offset; with item height 40, item 3 and
        // offset 10, it is 130.
        view.lastScrollY = view.currentItem * view.getItemHeight()
                + view.scrollOffset;
        int maxY;
        int minY;
        if (view.cyclic)
            maxY = Integer.MAX_VALUE;
        else
            maxY = view.adapter.getCount() * view.getItemHeight();
        if (view.cyclic)
            minY = -maxY;
        else
            minY = 0;
        // Velocity is negated and halved, so velocityY of 600 flings at -300.
        view.scroller.fling(0, view.lastScrollY, 0, (int) (-velocityY) / 2, 0, 0, minY, maxY);
        view.setNextMessage(0);
        return true;
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
        view.startScrolling();
        // distanceY is previous minus current position, so its negation follows the finger.
        view.scrollBy((int) (-distanceY));
        return true;
    }
}
