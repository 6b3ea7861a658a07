package com.caldario.xixinbase.widget;

import android.view.MotionEvent;

class WheelGestureListener extends
        android.view.GestureDetector.SimpleOnGestureListener {
    final WheelView view;

    WheelGestureListener(WheelView wheelview) {
        super();
        view = wheelview;
    }

    /**
     * A down during a scroll halts the scroller and pending messages and claims the gesture.
     */
    public boolean onDown(MotionEvent motionevent) {
        if (view.isScrolling) {
            view.scroller.forceFinished(true);
            view.cancelMessages();
            return true;
        } else {
            return false;
        }
    }

    /**
     * A fling starts from the wheel's absolute position: item 2 with height 50 and offset -10
     * gives 90.
     */
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
                           float f, float f1) {
        view.lastScrollY = view.currentItem * view.getItemHeight()
                + view.scrollOffset;
        int i;
        int j;
        // Cyclic wheels fling nearly unbounded both ways; others stay between 0 and the total item
        // height.
        if (view.cyclic)
            i = 0x7fffffff;
        else
            i = view.adapter.getCount() * view.getItemHeight();
        if (view.cyclic)
            j = -i;
        else
            j = 0;
        // Velocity is negated and halved, so f1 of 600 flings at -300.
        view.scroller.fling(0, view.lastScrollY, 0, (int) (-f1) / 2, 0, 0, j, i);
        view.setNextMessage(0);
        return true;
    }

    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
                            float f, float f1) {
        view.startScrolling();
        view.scrollBy((int) (-f1));
        return true;
    }
}
