/*
 * Double tap toggles the view's zoom: below midScale it animates to midScale, otherwise back to
 * initScale, both about the tap point, starting after 16 ms.
 */
package com.caldario.xixinbase.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {

	final ClipZoomImageView view;

	ZoomGestureListener(ClipZoomImageView view) {
		this.view = view;	
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// zooming is set while a zoom runs. Double taps are ignored until ZoomAnimator clears it.
		if (view.zooming) {
			return true;
		}
		view.restoreMatrix();
		final float focusX = e.getX();
		final float focusY = e.getY();
		if (view.getScale() < view.midScale) {
			view.postDelayed(new ZoomAnimator(view, view.midScale, focusX,focusY), 16);
			view.zooming = true;
		} else {
			view.postDelayed(new ZoomAnimator(view, view.initScale, focusX,focusY), 16);
			view.zooming = true;
		}
		// Every double tap is reported as handled, including taps ignored while a zoom runs.
		return true;
	}
}
