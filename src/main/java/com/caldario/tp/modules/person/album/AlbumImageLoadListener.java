/*
 * Relays image-loading progress for an album photo to its SinkingView, and resets that view when
 * loading completes, fails or is cancelled.
 */
package com.caldario.tp.modules.person.album;

import android.graphics.Bitmap;
import android.view.View;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.libs.imageloader.listener.ImageLoadingListener;

class AlbumImageLoadListener implements ImageLoadingListener {
	final AlbumImageAdapter adapter;
	final AlbumImageViewHolder holder;

	AlbumImageLoadListener(AlbumImageAdapter adapter,
			AlbumImageViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onLoadingProgress(String imageUri, View view, int current,
			int total) {
		// Skips the update when total is -1. Multiplying by 1f avoids integer division, so 300 of
		// 1200 gives 0.25 instead of 0.
		if (total != -1) {
			holder.sinkingView.setPercent(1f * current / total);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, Object target, FailReason failReason) {
		holder.sinkingView.reset();
	}

	@Override
	public void onLoadingComplete(String imageUri, Object target, Bitmap bitmap) {
		holder.sinkingView.reset();
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		holder.sinkingView.reset();
	}
}
