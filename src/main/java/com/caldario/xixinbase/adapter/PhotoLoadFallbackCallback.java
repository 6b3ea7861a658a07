/*
 * Receives the result of a local file image load for one pager page. Unlike PhotoLoadCallback, it
 * does not test the bitmap for null: it always hides the spinner, caches whatever it gets under
 * the position and passes it to the hosting ScanImageActivity. A failure only hides the spinner.
 */
package com.caldario.xixinbase.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.xixinbase.ui.ScanImageActivity;
import com.caldario.xixinbase.util.EmptyImageListener;

class PhotoLoadFallbackCallback extends EmptyImageListener {
	final PhotoPagerAdapter pager;
	final ProgressBar progressBar;
	final int position;

	PhotoLoadFallbackCallback(PhotoPagerAdapter pager, ProgressBar progressBar, int position) {
		this.pager = pager;
		this.progressBar = progressBar;
		this.position = position;
	}

	@Override
	public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
		pager.bitmapCache.put(position, loadedImage);
		((ScanImageActivity) pager.context).setBitmap(loadedImage);
	}

	@Override
	public void onLoadingFailed(String imageUri, Object view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}
}
