/*
 * Relays a cloud download's events to VideoPlayActivity. An error shows the failure view, and
 * progress updates the percentage text. Completion enables the collect button and shows the file
 * at path.
 */
package com.caldario.tp.ui;

import com.caldario.msgcloud.upload.DownloadListener;

class CloudVideoDownloadCallback extends DownloadListener {
	final VideoPlayActivity activity;
	final String            path;

	CloudVideoDownloadCallback(VideoPlayActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void onError(int src, Object tag) {
		activity.showDownloadFailed();
	}

	@Override
	public void onProgress(long progress, long size, Object tag) {
		// A zero size is skipped so the division cannot fail; e.g. progress 250 of size 1000
		// prints and shows 25%, with integer division truncating.
		if (size != 0) {
			System.out.println((int) ((progress) * 100 / size) + "%");
			activity.progressText.setText((int) ((progress) * 100 / size) + "%");
		}
	}


	@Override
	public void onComplete(Object tag) {
		// Collecting becomes possible only after the download completes.
		activity.collectButton.setEnabled(true);
		activity.showDownloadedVideo(path);
	}
}
