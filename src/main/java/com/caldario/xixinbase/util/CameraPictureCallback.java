/*
 * Turns captured JPEG bytes into a downsampled bitmap and passes both to the manager's picture
 * listener, bitmap first and then the raw bytes.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.Log;

import com.caldario.libs.utils.ImageUtils;

class CameraPictureCallback implements Camera.PictureCallback {

	final CameraManager manager;

	CameraPictureCallback(CameraManager manager) {
		this.manager = manager;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Bitmap bitmap = null;
		// With null data the listener still runs, receiving a null bitmap and null bytes. Any
		// exception from decoding or from the listener is printed and swallowed, so the log line
		// below always runs.
		try {
			if (data != null) {
				bitmap = ImageUtils.decodeSampledBytes(data, 500);
			}

			if (manager.pictureListener != null) {
				manager.pictureListener.onBitmapReady(bitmap);
				manager.pictureListener.onJpegReady(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d("camera", "onPictureTaken - jpeg");
	}
}
