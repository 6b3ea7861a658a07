/*
 * Carries one page's photo view, progress bar and position, so the pager can post the image load
 * to a Handler and run loadImage later.
 */
package com.caldario.xixinbase.adapter;

import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;

class DelayedLoadTask implements Runnable {
	final PhotoPagerAdapter pager;
	final PhotoView photoView;
	final ProgressBar progressBar;
	final int position;

	DelayedLoadTask(PhotoPagerAdapter pager, PhotoView photoView, ProgressBar progressBar, int position) {
		this.pager = pager;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.position = position;
	}

	@Override
	public void run() {
		pager.loadImage(photoView, progressBar, position);
	}
}
