/*
 * Receives the result of a network image load for one pager page. With a bitmap, it hides the
 * spinner, caches the bitmap under the page position and passes it to the hosting
 * ScanImageActivity, which the pager's context must be. A null bitmap leaves the spinner showing,
 * while a failure hides it.
 */
package com.caldario.xixinbase.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.xixinbase.ui.ScanImageActivity;
import com.caldario.xixinbase.util.EmptyImageListener;

class PhotoLoadCallback extends EmptyImageListener {
	final PhotoPagerAdapter pager;
	final ProgressBar progressBar;
	final int position;

	PhotoLoadCallback(PhotoPagerAdapter pager, ProgressBar progressBar, int position) {
		this.pager = pager;
		this.progressBar = progressBar;
		this.position = position;
	}

	@Override
	public void onLoadingComplete(String imageUri, Object view,
			Bitmap loadedImage) {
		if (loadedImage != null) {
			progressBar.setVisibility(View.GONE);
			// The cache entry keeps recycleBitmap from recycling this bitmap until destroyItem
			// removes it.
			pager.bitmapCache.put(position, loadedImage);
			((ScanImageActivity) pager.context).setBitmap(loadedImage);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, Object view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}
}
