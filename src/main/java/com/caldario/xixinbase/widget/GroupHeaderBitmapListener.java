/*
 * Draws a loaded bitmap into the header at rects[index] and invalidates the header so it repaints;
 * a null bitmap is skipped, and index must lie within rects.
 */
package com.caldario.xixinbase.widget;

import android.graphics.Bitmap;
import android.graphics.Rect;

class GroupHeaderBitmapListener implements BitmapCallback {

	final DiscsssGroupHeaderView header;
	final Rect[] rects;
	final  int index;
	
	GroupHeaderBitmapListener(DiscsssGroupHeaderView header,
			Rect[] rects, int index) {
		super();
		this.header = header;
		this.rects = rects;
		this.index = index;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		if (bitmap != null) {
			header.drawBitmap(bitmap, rects[index]);
			header.invalidate();
		}
	}

}
