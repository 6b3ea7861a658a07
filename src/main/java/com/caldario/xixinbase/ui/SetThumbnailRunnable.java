/*
 * Sets a decoded thumbnail on the camera's sourceView; it is posted to the UI thread by
 * LoadLastImageTask after decoding.
 */
package com.caldario.xixinbase.ui;

import android.graphics.Bitmap;

class SetThumbnailRunnable implements Runnable {
	final LoadLastImageTask task;
	final Bitmap bitmap;
	
	SetThumbnailRunnable(LoadLastImageTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}
	
	public void run() {
		task.activity.sourceView.setImageBitmap(bitmap);
	}
}
