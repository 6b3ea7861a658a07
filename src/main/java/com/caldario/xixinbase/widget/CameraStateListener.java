/*
 * Callbacks for camera opened, camera closed and preview started events.
 */
package com.caldario.xixinbase.widget;

public interface CameraStateListener {
	public void onCameraOpened();

	public void onCameraClosed();

	public void onPreviewStarted();

}
