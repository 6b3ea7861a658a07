/*
 * Animates a zoom toward targetScale about a focus point, running on the view's message queue.
 * Each run multiplies the image matrix by 1.07 or 0.93, re-centres it and reposts itself after 16
 * ms until the scale reaches or passes the target.
 */
package com.caldario.xixinbase.widget;

class ZoomAnimator implements Runnable {
	final ClipZoomImageView view;
	private float targetScale;
	private float stepScale;
	private float focusX;
	private float focusY;
	
	public ZoomAnimator(ClipZoomImageView view, float targetScale, float focusX,
				float focusY) {
		super();
		this.view = view;
		this.targetScale = targetScale;
		this.focusX = focusX;
		this.focusY = focusY;
		
		if (view.getScale() < targetScale) {
			stepScale = 1.07f;
		} else {
			stepScale = 0.93f;
		}
	}
	
	@Override
	public void run() {


		view.imageMatrix.postScale(stepScale, stepScale, focusX, focusY);
		view.centerImage();
		view.setImageMatrix(view.imageMatrix);

		final float currentScale = view.getScale();

		if (stepScale > 1 && currentScale < targetScale
				|| stepScale < 1 && targetScale < currentScale) {
			view.postDelayed(this, 16);
		} else {
			// Corrects the last step: current 2.1 and target 2.0 give a factor of about 0.952,
			// then zooming is cleared.
			final float deltaScale = targetScale / currentScale;

			view.imageMatrix.postScale(deltaScale, deltaScale, focusX,
					focusY);
			view.centerImage();
			view.setImageMatrix(view.imageMatrix);
			view.zooming = false;
		}
	}
}
