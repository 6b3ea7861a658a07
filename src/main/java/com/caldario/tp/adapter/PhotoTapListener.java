package com.caldario.tp.adapter;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Forwards a tap anywhere on a page's PhotoView to the adapter's click listener, passing the view
 * and dropping the coordinates; clickListener must be non-null.
 */
class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

	final PhotoPagerAdapter pagerAdapter;

	PhotoTapListener(PhotoPagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public void onPhotoTap(View view, float x, float y) {
		pagerAdapter.clickListener.onClick(view);
	}
}
