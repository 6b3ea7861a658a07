package com.caldario.xixinbase.ui;

import android.graphics.RectF;

/**
 * Keeps activity.canMove in step with the attacher each time this callback fires.
 */
class ScaleChangeListener implements uk.co.senab.photoview.f {
	final CWSeeImageActivity activity;
	final uk.co.senab.photoview.b_2 photoViewAttacher;
	
	ScaleChangeListener(CWSeeImageActivity activity, uk.co.senab.photoview.b_2 photoViewAttacher) {
		this.activity = activity;
		this.photoViewAttacher = photoViewAttacher;
	}
	
	// moving is allowed only while the image is at its original scale
	@Override
	public void a(RectF rect) {
		// The comparison is exact, so any value other than exactly 1.0f leaves canMove false.
		if(photoViewAttacher.f() == 1.0f) {
			activity.canMove = true;
		} else {
			activity.canMove = false;
		}
	}
}
