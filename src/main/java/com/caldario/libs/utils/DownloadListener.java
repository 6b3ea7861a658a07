package com.caldario.libs.utils;

/**
 * The callbacks of one download, run on the main thread by DownloadEventHandler. Sizes are in
 * kilobytes; a listener overrides only the events it needs.
 */
public abstract class DownloadListener {

	/**
	 * No retry is left. errorCode: 0 no network, 1 the request could not be built, 2 HTTP or I/O
	 * error or a stalled download.
	 */
	public void onFailure(int errorCode, DownloadInfo info) {
	}

	/**
	 * Sent on every tick of DownloadThread while the job runs.
	 */
	public void onProgress(long total, long current, Object tag) {
	}

	/**
	 * The target file was already there (or the server had nothing more to send); nothing was
	 * downloaded.
	 */
	public void onDownloaded(DownloadInfo info) {
	}

	/**
	 * The file was downloaded and moved to its target path.
	 */
	public void onComplete(DownloadInfo info) {
	}

	/**
	 * Sent right after onComplete, with the total size.
	 */
	public void onCompleteSize(long total, Object tag) {
	}

	/**
	 * The server answered and the transfer starts.
	 */
	public void onLoading(DownloadInfo info, long current, long total) {
	}
}
