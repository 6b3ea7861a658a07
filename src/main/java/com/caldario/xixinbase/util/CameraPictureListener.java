package com.caldario.xixinbase.util;

import android.graphics.Bitmap;

/**
 * @description 照相监听器，回调
 *
 */
public abstract class CameraPictureListener {
	/**
	 * 照相事件
	 */
	public abstract void onCaptureEvent();

	/**
	 * Called when the jpeg image has been created. The image data is written in the jpegData 
	 * byte array.
	 *
	 * @param jpegData byte array of the jpeg.
	 */
	public void onJpegReady(byte[] jpegData) {

	}
	
	/**
	 * Called when the capture image has been decoded into a bitmap.
	 *
	 * @param bitmap The decoded image
	 */
	public void onBitmapReady(Bitmap bitmap) {
		
	}
}
