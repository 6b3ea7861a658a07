/*
 * Receives image loader events for CWSeeImageActivity: a loaded bitmap goes to setBitmap, and a
 * failure shows the load_pic_failed toast.
 */
package com.caldario.xixinbase.ui;

import android.graphics.Bitmap;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.util.EmptyImageListener;

class SeeImageBitmapLoadListener extends EmptyImageListener {
	final CWSeeImageActivity activity;
	
	SeeImageBitmapLoadListener(CWSeeImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, Object view,
			Bitmap loadedImage) {
		activity.setBitmap(loadedImage);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, Object view,
			FailReason failReason) {
		//show toast error
		activity.showToastError(StringResIds.load_pic_failed);
	}
}
