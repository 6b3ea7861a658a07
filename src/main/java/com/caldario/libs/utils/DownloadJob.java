/*
 * Tracks one download's run state for the manager: its worker thread, the HTTP request to abort,
 * its DownloadInfo, and counters for stalls and retries. On each monitor pass DownloadThread reads
 * and writes the package-private fields waiting, state and elapsed. It calls cancel and
 * incrementRetry when progress stops.
 */
package com.caldario.libs.utils;

import org.apache.commons.httpclient.HttpMethod;

public class DownloadJob {
	
	final DownloadManager manager;

	private Thread thread;
	
	private HttpMethod request;
	
	private DownloadInfo info;
	
	private Object tag;
	
	private boolean active;
	
	boolean waiting;
	
	boolean cancelled;
	
	int state;
	
	private int priority;
	
	private int retryCount;

	/**
	 * Counts monitor passes without progress. DownloadThread adds 1 per pass of about 500 ms and
	 * clears the count whenever the downloaded size moves.
	 */
	int elapsed;
	
	public DownloadJob(DownloadManager manager) {
		this.manager = manager;
	}
	
	public void resetElapsed() {
		elapsed = 0;
	}

	public void setRequest(HttpMethod request) {
		this.request = request;
	}
	
	public void addElapsed(int seconds) {
		this.elapsed += seconds;
	}
	
	/**
	 * Built once and reused until clearThread. The worker takes the thread priority when it starts,
	 * so the calling thread keeps its own. Priority 1 is urgent, 0 is default, and anything else is
	 * background.
	 */
	public Thread getThread() {
		if(thread == null) {
			DownloadWorker worker = new DownloadWorker(this);
			thread = worker;
			if (priority == 1) {
				worker.threadPriority = android.os.Process.THREAD_PRIORITY_URGENT_AUDIO;
			} else if (priority == 0) {
				worker.threadPriority = android.os.Process.THREAD_PRIORITY_DEFAULT;
			} else {
				worker.threadPriority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
			}
		}
		return thread;
	}
	
	public void clearThread() {
		thread = null;
	}
	
	public boolean isThreadAlive() {
		return thread == null ? false : thread.isAlive();
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public DownloadInfo getInfo() {
		return info;
	}

	public void setInfo(DownloadInfo info) {
		this.info = info;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	/**
	 * Sets the flag first, then aborts and releases any request in flight. With no request set,
	 * only the flag changes.
	 */
	public void cancel() {
		Logger.trace("download", "tag:" + tag + "      request:" + request);
		cancelled = true;
		if(request != null) {
			request.abort();
			request.releaseConnection();
		}
	}
	
	public boolean isActive() {
		return active;
	}
	
	/**
	 * Clearing waiting together with becoming active means DownloadThread will not notify this job
	 * again.
	 */
	public void activate() {
		waiting = false;
		active = true;
	}
	
	public boolean isWaiting() {
		return waiting;
	}
	
	public void deactivate() {
		active = false;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
	
	public void incrementRetry() {
		retryCount++;
	}

	public int getRetryCount() {
		return retryCount;
	}
}
