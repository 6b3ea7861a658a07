/*
 * Consumes every touch on the view it is attached to, so the view's own touch handling never runs.
 */
package com.caldario.tp.ui;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchBlocker implements View.OnTouchListener {
	final VideoPlayActivity activity;

	VideoTouchBlocker(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
