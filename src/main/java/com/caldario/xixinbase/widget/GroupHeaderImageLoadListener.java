/*
 * Passes a finished image to the callback only when its URI equals the requested url and the
 * loaded view is still the header's loadTarget.
 */
package com.caldario.xixinbase.widget;

import android.graphics.Bitmap;

import com.caldario.xixinbase.util.EmptyImageListener;

class GroupHeaderImageLoadListener extends EmptyImageListener {
	
	final DiscsssGroupHeaderView header;
	final String url;
	final BitmapCallback callback;
	
	GroupHeaderImageLoadListener(DiscsssGroupHeaderView header, 
			String url, BitmapCallback callback) {
		this.header = header;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage) {
		if (url != null && url.equals(imageUri)) {
			// Identity comparison: if the header's loadTarget has changed since the request, a
			// late result for the earlier request is dropped.
			if (callback != null && header.loadTarget == view) {
				callback.onBitmapLoaded(loadedImage);
			}
		}
	}
	
}
