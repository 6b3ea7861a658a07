/*
 * Serializable record of one download: its name, target path, total and downloaded byte counts,
 * status, tag, headers, listeners and state flags. DownloadThread compares downloadedSize with
 * lastSize on each pass to spot stalls. DownloadEventHandler reads the counts and listeners when
 * it reports events.
 */
package com.caldario.libs.utils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadInfo implements Serializable {

	private String name;

	private String filePath;

	private long totalSize;
	
	private long downloadedSize;
	
	private long lastSize;

	private int status;

	private Object tag;

	private List<DownloadListener> listeners;
	
	private Map<String, String> headers;
	
	private boolean cancelled;
	
	private boolean paused;
	
	private boolean finished;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	
	/**
	 * Joins the hidden folder with HashUtils.hash of the file path, and returns null when no path
	 * is set.
	 */
	public String getCachePath() {
		return getFilePath() != null ? AppStorage.getHiddenFolder() + File.separator 
				+ HashUtils.hash(getFilePath()) : null;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public void setDownloadedSize(long downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	/**
	 * Package-private; holds the downloaded size seen on the previous monitor pass, which
	 * DownloadThread keeps so it can detect passes with no progress.
	 */
	final long getLastSize() {
		return lastSize;
	}

	final void setLastSize(long lastSize) {
		this.lastSize = lastSize;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
	
	/**
	 * Created lazily, so this never returns null and callers may add listeners to the returned
	 * list directly.
	 */
	public List<DownloadListener> getListeners() {
		if (listeners == null)
			listeners = new ArrayList<DownloadListener>();
		return listeners;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	public void cancel() {
		cancelled = true;
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	public void markFinished() {
		finished = true;
	}
	
	public void pause() {
		paused = true;
	}
}
