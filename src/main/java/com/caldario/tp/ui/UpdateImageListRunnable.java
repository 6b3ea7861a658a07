/*
 * Replaces ScanImageActivity's image path list with urls and refreshes the pager at currentIndex.
 * Because it touches views, it must run on the UI thread.
 */
package com.caldario.tp.ui;

import com.caldario.libs.utils.Logger;

import java.util.List;

class UpdateImageListRunnable implements Runnable {
	final ScanImageActivity activity;
	final List            urls;

	UpdateImageListRunnable(ScanImageActivity activity, List urls) {
		this.activity = activity;
		this.urls = urls;
	}

	@Override
	public void run() {
		activity.imagePaths.clear();
		activity.imagePaths.addAll(urls);
		Logger.debug("debug", "urls:"+urls.size());
		activity.viewPager.setCurrentItem(activity.currentIndex);
		activity.pagerAdapter.setCurrentPosition(activity.currentIndex);
		// Notifying last lets the adapter redraw with both the new list and the new position.
		activity.pagerAdapter.notifyDataSetChanged();
	}
}
