/*
 * Runs a WheelChooserView's scroller one step per message. Each step scrolls the view by the
 * change since lastScrollY, then re-sends the same message code until the scroller finishes. At
 * that point, code 0 ends with finishScrolling and any other code with stopScrolling.
 */
package com.caldario.xixinbase.widget;

import android.os.Handler;
import android.os.Message;

class WheelChooserScrollHandler extends Handler {
    final WheelChooserView view;

    WheelChooserScrollHandler(WheelChooserView wheelview) {
        super();
        view = wheelview;
    }

    public void handleMessage(Message message) {
        view.scroller.computeScrollOffset();
        int i = view.scroller.getCurrY();
        // With lastScrollY 500 and currY 460, j is 40, and lastScrollY moves to 460 before the
        // view scrolls by it.
        int j = view.lastScrollY - i;
        view.lastScrollY = i;
        if (j != 0)
            view.scrollBy(j);
        if (Math.abs(i - view.scroller.getFinalY()) < 1) {
            i = view.scroller.getFinalY();
            view.scroller.forceFinished(true);
        }
        if (!view.scroller.isFinished())
            view.animationHandler.sendEmptyMessage(message.what);
        else if (message.what == 0)
            view.finishScrolling();
        else
            view.stopScrolling();
    }
}
