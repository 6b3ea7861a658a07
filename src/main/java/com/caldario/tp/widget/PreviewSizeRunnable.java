package com.caldario.tp.widget;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.util.CameraManager;

class PreviewSizeRunnable implements Runnable
{
	final NewCameraPreview preview;
	final int width;
	final int height;

	PreviewSizeRunnable(NewCameraPreview preview, int width, int height) {
		this.preview = preview;
		this.width = width;
		this.height = height;
	}

	/**
	 * Sets the camera up for the new surface size, then starts the preview; a failure is only
	 * printed.
	 */
	@Override
	public void run() {
		try {
			Logger.debug("CameraPreview", "surfaceChanged");
			CameraManager.getInstance().initCamera(width, height, preview.getContext());
			CameraManager.getInstance().startPreview(width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
