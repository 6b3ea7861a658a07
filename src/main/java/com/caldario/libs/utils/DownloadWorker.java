package com.caldario.libs.utils;

/**
 * The thread of one download job: runs the job through its manager.
 */
class DownloadWorker extends Thread {

	final DownloadJob job;

	int threadPriority;

	DownloadWorker(DownloadJob job) {
		this.job = job;
	}

	@Override
	public void run() {
		android.os.Process.setThreadPriority(threadPriority);
		job.manager.runDownload(job);
	}
}
