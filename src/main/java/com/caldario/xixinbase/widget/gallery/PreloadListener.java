/*
 * Listener for network URLs in loadImage. Completion and failure both call the callback's onStart,
 * which matches what loadImage does when the cached file is absent or oversized, so callers see
 * one outcome.
 */
package com.caldario.xixinbase.widget.gallery;

import android.graphics.Bitmap;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.EmptyImageListener;

class PreloadListener extends EmptyImageListener
{

	final PhotoPopup popup;
	private final ResultCallback callback;

	PreloadListener(PhotoPopup popup, ResultCallback callback) {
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
