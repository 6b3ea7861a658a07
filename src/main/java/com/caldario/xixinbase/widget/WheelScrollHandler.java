/*
 * Runs a WheelView's scroller one step per message, scrolling the view by each step's change. The
 * same message code is re-sent until the scroller finishes; code 0 then calls finishScrolling, and
 * any other code calls stopScrolling.
 */
package com.caldario.xixinbase.widget;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
    final WheelView view;

    WheelScrollHandler(WheelView wheelView) {
        super();
        view = wheelView;
    }

    public void handleMessage(Message message) {
        view.scroller.computeScrollOffset();
        int currY = view.scroller.getCurrY();
        // delta is the step since the last tick, and lastScrollY is updated before the wheel
        // scrolls by it.
        int delta = view.lastScrollY - currY;
        view.lastScrollY = currY;
        if (delta != 0)
            view.scrollBy(delta);
        // Being within 1 px of the final Y counts as arrival, so a leftover sub-pixel gap cannot
        // keep messages cycling.
        if (Math.abs(currY - view.scroller.getFinalY()) < 1) {
            currY = view.scroller.getFinalY();
            view.scroller.forceFinished(true);
        }
        // Re-sending message.what carries the code through the whole run, so the finishing branch
        // still knows which end call to make.
        if (!view.scroller.isFinished())
            view.animationHandler.sendEmptyMessage(message.what);
        else if (message.what == 0)
            view.finishScrolling();
        else
            view.stopScrolling();
    }
}
