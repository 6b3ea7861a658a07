/*
 * Handles the load result for a local-file page of PhotoPagerAdapter. It differs from
 * BitmapLoadListener in that success does not check the bitmap. It hides the spinner, logs the
 * bitmap's byte size, stores it in the adapter's bitmaps map under the page position, and passes
 * it to ScanImageActivity. On failure it only hides the spinner.
 */
package com.caldario.tp.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.tp.ui.ScanImageActivity;
import com.caldario.xixinbase.util.EmptyImageListener;

class StrictBitmapLoadListener extends EmptyImageListener {
	final PhotoPagerAdapter pagerAdapter;
	final ProgressBar progressBar;
	final int position;

	StrictBitmapLoadListener(PhotoPagerAdapter pagerAdapter, ProgressBar progressBar,
			int position) {
		this.pagerAdapter = pagerAdapter;
		this.progressBar = progressBar;
		this.position = position;
	}

	@Override
	public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
		// Row bytes times height; for example 4320 × 1100 = 4,752,000, used only in the log.
		int bytes = loadedImage.getRowBytes() * loadedImage.getHeight();
		Log.i("se7en", position + "----------------" + bytes);
		// Keeps PhotoPagerAdapter.recycleBitmap from recycling this bitmap while it is stored
		// here.
		pagerAdapter.bitmaps.put(position, loadedImage);
		((ScanImageActivity) pagerAdapter.activity)
				.setCurrentBitmap(loadedImage);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, Object view,
			FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}
}
