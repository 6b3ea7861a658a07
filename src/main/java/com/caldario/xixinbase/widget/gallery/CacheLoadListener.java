/*
 * Image-load listener that PhotoPopup.loadImage uses for IP-address URLs. Whether the cached load
 * completes or fails, it calls the callback's onStart, so the caller is told the same thing either
 * way.
 */
package com.caldario.xixinbase.widget.gallery;

import android.graphics.Bitmap;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.EmptyImageListener;

class CacheLoadListener extends EmptyImageListener
{

	final PhotoPopup popup;
	private final ResultCallback callback;

	CacheLoadListener(PhotoPopup popup, ResultCallback callback) {
		this.popup = popup;
		this.callback = callback;
	}

	@Override
	public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage)
	{
		callback.onStart();
	}

	@Override
	public void onLoadingFailed(String imageUri, Object view, FailReason failReason)
	{
		callback.onStart();
	}
}
