/*
 * On any touch event, hides an open face panel and scrolls the scroll view back to the top, and
 * never consumes the event.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.MotionEvent;
import android.view.View;

class MobileRadioScrollTouchListener implements View.OnTouchListener {
	final MobileRadioActivity activity;

	MobileRadioScrollTouchListener(MobileRadioActivity mobileRadioActivity) {
		activity = mobileRadioActivity;
	}

	@Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.faceWidget.isPanelVisible()) {
            activity.faceWidget.hide();
            activity.scrollView.scrollTo(0, 0);
        }

        return false;
    }
}
