/*
 * Maps touch gestures onto a WheelChooserView's scrolling: a press halts a running scroll, a drag
 * shifts the wheel, and a fling hands a velocity to the view's scroller.
 */
package com.caldario.tp.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelChooserGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final WheelChooserView view;
	
	WheelChooserGestureListener(WheelChooserView wheelChooserView) {
		view = wheelChooserView;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
	    if (view.scrolling) {
	        view.scroller.forceFinished(true);
	        view.stopScrolling();
	        return true;
	    }
	    return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
	    view.prepareScroll();
	    // distanceY is the previous minus the current position, so negating it makes a downward
	    // drag a positive offset.
	    view.scrollOffset((int) -distanceY);
	    return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	    // Absolute start position; for example index 3, item height 40 and offset 10 give 130.
	    view.scrollStart = view.currentIndex * view.getItemHeight() + view.offset;
	
	    // a cyclic wheel has no real bounds
	    int maxY = view.cyclic ? Integer.MAX_VALUE : view.adapter.getCount() * view.getItemHeight();
	    int minY = view.cyclic ? -maxY : 0;
	
	    // Velocity is negated like the drag distance and halved; x is fixed at 0.
	    view.scroller.fling(0, view.scrollStart, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
	    view.setNextMessage(0);
	    return true;
	}
}
