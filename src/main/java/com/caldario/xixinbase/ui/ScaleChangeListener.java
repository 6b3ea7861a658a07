/*
 * Keeps the image viewer's canMove flag in step with the zoom level of a PhotoViewAttacher.
 */
package com.caldario.xixinbase.ui;

import android.graphics.RectF;

class ScaleChangeListener implements uk.co.senab.photoview.PhotoViewAttacher.OnMatrixChangedListener {
	final CWSeeImageActivity activity;
	final uk.co.senab.photoview.PhotoViewAttacher photoViewAttacher;
	
	ScaleChangeListener(CWSeeImageActivity activity, uk.co.senab.photoview.PhotoViewAttacher photoViewAttacher) {
		this.activity = activity;
		this.photoViewAttacher = photoViewAttacher;
	}
	
	// moving is allowed only while the image is at its original scale
	@Override
	public void onMatrixChanged(RectF rect) {
		// An exact float comparison is used, so a scale such as 1.02 left over from a pinch counts
		// as zoomed and sets canMove to false.
		if(photoViewAttacher.getScale() == 1.0f) {
			activity.canMove = true;
		} else {
			activity.canMove = false;
		}
	}
}
