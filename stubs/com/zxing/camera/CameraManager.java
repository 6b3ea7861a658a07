package com.zxing.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the scan sample's camera manager (not served by any registry): opens the camera onto
 * the preview surface and hands single preview frames to the decoder.
 */
public final class CameraManager {

	private static CameraManager cameraManager;

	private Camera camera;

	private CameraManager() {
	}

	/**
	 * Creates the one manager; later calls keep it.
	 */
	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	/**
	 * Opens the camera once and starts its preview on the holder. The camera keeps its own preview
	 * size; width and height are the surface's, 0 while it is not known.
	 */
	public void openDriver(SurfaceHolder holder, int width, int height) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			if (camera == null) {
				throw new IOException("no camera");
			}
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		}
	}

	public void closeDriver() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * The next preview frame goes to the handler as message what, with the frame's width in arg1,
	 * its height in arg2 and its NV21 bytes in obj.
	 */
	public void requestPreviewFrame(final Handler handler, final int what) {
		if (camera != null) {
			camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
				@Override
				public void onPreviewFrame(byte[] data, Camera camera) {
					Camera.Size size = camera.getParameters().getPreviewSize();
					handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
				}
			});
		}
	}
}
