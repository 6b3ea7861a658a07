/*
 * Touch interceptor that dismisses its popup on ACTION_OUTSIDE and consumes that event. Every
 * other event returns false and proceeds as usual.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {
	final BasePopupWindow popup;

	PopupDismissTouchListener(BasePopupWindow basePopupWindow) {
		this.popup = basePopupWindow;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			return true;
		}
		return false;
	}
}
