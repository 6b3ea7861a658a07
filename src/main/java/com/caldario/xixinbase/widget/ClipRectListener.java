package com.caldario.xixinbase.widget;

/**
 * An interface to listen to clip rectangle changes of
 * {@link ClipZoomImageView}.
 */
public interface ClipRectListener {
	/**
	 * The clip rectangle changed.
	 */
	public void onRectChanged(int left, int top, int width, int height);
}
