package com.caldario.tp.widget;

import android.os.Handler;
import android.os.Message;

class WheelChooserScrollHandler extends Handler
{
	final WheelChooserView view;

	WheelChooserScrollHandler(WheelChooserView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message message) {
		view.scroller.computeScrollOffset();
		int currY = view.scroller.getCurrY();
		// the step since the last tick
		int delta = view.scrollStart - currY;
		view.scrollStart = currY;
		if (delta != 0) {
			view.scrollOffset(delta);
		}
		if (Math.abs(currY - view.scroller.getFinalY()) < 1) {
			view.scroller.forceFinished(true);
		}
		// Reposts until the scroller is done; then a fling (0) snaps to an item and a snap (1) stops.
		if (!view.scroller.isFinished()) {
			view.scrollHandler.sendEmptyMessage(message.what);
		} else if (message.what == 0) {
			view.finishScrolling();
		} else {
			view.stopScrolling();
		}
	}
}
