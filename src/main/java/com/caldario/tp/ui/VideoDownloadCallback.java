/*
 * Relays a download's events to VideoPlayActivity. Progress updates the percentage text, and
 * failure shows the failed view. Both onDownloaded and onCompleteSize show the video at path.
 */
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
		if (size != 0) {
			activity.progressText.setText((int) ((progress) * 100 / size) + "%");
		}
	}

	@Override
	public void onFailure(int src, DownloadInfo info) {
		activity.showDownloadFailed();
	}

	@Override
	public void onDownloaded(DownloadInfo info) {
		activity.showDownloadedVideo(path);
	}

	@Override
	public void onCompleteSize(long length, Object tag) {
		// A finished download is shown the same way as a file already present.
		super.onCompleteSize(length, tag);
		activity.showDownloadedVideo(path);
	}
}
