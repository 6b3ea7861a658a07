package com.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.zxing.view.ViewfinderView;

/**
 * Stand-in for the scan sample's interface of the scanning screen (not served by any registry):
 * what the capture handler needs from the activity that shows the camera.
 */
public interface CaptureHost {

	ViewfinderView getViewfinderView();

	Handler getHandler();

	void drawViewfinder();

	/**
	 * A barcode was read; barcode is a grey picture of the frame it was read from.
	 */
	void handleDecode(Result result, Bitmap barcode);
}
