package com.caldario.libs.utils;

/**
 * The thread of one download job: runs the job through its manager.
 */
class DownloadWorker extends Thread {

	final DownloadJob job;

	DownloadWorker(DownloadJob job) {
		this.job = job;
	}

	@Override
	public void run() {
		job.manager.runDownload(job);
	}
}
