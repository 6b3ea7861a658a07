/*
 * Listener for loading local file paths in loadImage. A successful load calls the callback's
 * onStart. A failure calls onResult with an empty string, the same call loadImage makes when the
 * file is missing.
 */
package com.caldario.xixinbase.widget.gallery;

import android.graphics.Bitmap;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.EmptyImageListener;

class PreloadFailListener extends EmptyImageListener
{

	final PhotoPopup popup;
	private final ResultCallback callback;

	PreloadFailListener(PhotoPopup popup, ResultCallback callback) {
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
		callback.onResult("");
	}
}
