package com.caldario.tp.widget;

/**
 * Told when the preview surface of NewCameraPreview is created and destroyed.
 */
public interface CameraCreatedListener
{
	public void onSurfaceCreated();

	public void onSurfaceDestroyed();
}
