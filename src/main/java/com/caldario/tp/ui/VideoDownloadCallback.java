package com.caldario.tp.ui;

import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.libs.utils.Logger;

class VideoDownloadCallback extends DownloadListener {
	final VideoPlayActivity activity;
	final String            path;

	VideoDownloadCallback(VideoPlayActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void onProgress(long size, long progress, Object tag) {
		Logger.info("VideoPlayActivity", "total:"+size+";progress:"+progress);
		// Guards against division by zero; the product is computed in long, e.g. 512 of 2048 bytes
		// shows 25%.
		if (size != 0) {
			activity.progressText.setText((int) ((progress) * 100 / size) + "%");
		}
	}

	@Override
	public void onError(int src, DownloadInfo info) {
		activity.showDownloadFailed();
	}

	@Override
	public void onComplete(DownloadInfo info) {
		activity.showDownloadedVideo(path);
	}

	@Override
	public void onExists(long length, Object tag) {
		// A file already present is shown as if it had just been downloaded.
		super.onExists(length, tag);
		activity.showDownloadedVideo(path);
	}
}
