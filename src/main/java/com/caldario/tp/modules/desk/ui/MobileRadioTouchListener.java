/*
 * Blocks the activity's scroll view from intercepting touches until the finger lifts. On any touch
 * it also hides an open face panel and scrolls back to the top.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.MotionEvent;
import android.view.View;

class MobileRadioTouchListener implements View.OnTouchListener {
	final MobileRadioActivity activity;

	MobileRadioTouchListener(MobileRadioActivity mobileRadioActivity) {
		activity = mobileRadioActivity;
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
			activity.scrollView.scrollTo(0, 0);
		}

		// False lets the touched view handle the event too.
		return false;
	}
}
