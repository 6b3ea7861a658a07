package com.caldario.xixinbase.widget;

import android.graphics.RectF;

/**
 * An interface to listener the {@link ClipZoomImageView} clip bounds visiable
 * part size changed event.
 */
public interface ClipBoundsListener {
	/**
	 * The ClipZoomImageView drawable visible part size changed.
	 * 
	 * @param bounds
	 *            The visiable part of the image actually displayed
	 */
	public void onBoundsChanged(RectF bounds);
}
