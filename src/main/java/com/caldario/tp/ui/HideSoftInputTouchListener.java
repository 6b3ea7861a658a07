package com.caldario.tp.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touching the form outside the inputs hides the keyboard; the touch goes on to the view.
 */
class HideSoftInputTouchListener implements View.OnTouchListener {

	final LoginActivity activity;

	HideSoftInputTouchListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.hideSoftInput(v);
		return false;
	}
}
