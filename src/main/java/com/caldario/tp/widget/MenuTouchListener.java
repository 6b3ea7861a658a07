package com.caldario.tp.widget;

import android.view.MotionEvent;
import android.view.View;

class MenuTouchListener implements View.OnTouchListener
{
	final RayMenu menu;

	MenuTouchListener(RayMenu menu) {
		this.menu = menu;
	}

	/**
	 * A touch on the control toggles the items, animated; the event goes on to the control.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			menu.itemLayout.setExpanded(true);
		}
		return false;
	}
}
