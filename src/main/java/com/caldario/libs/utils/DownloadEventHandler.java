/*
 * Delivers download events on the main thread; each message carries a DownloadInfo in obj and an
 * event code in what. For each code the handler calls the matching DownloadListener method on the
 * info's own listeners first, then on the manager's pendingRequests, skipping null entries. It
 * handles codes -1 (failure, reason in arg1), 0 (progress), 1 (downloaded), 2 (complete) and 5
 * (loading). Any other code reaches no listener.
 */
package com.caldario.libs.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.List;

class DownloadEventHandler extends Handler {

	final DownloadManager manager;

	DownloadEventHandler(DownloadManager manager) {
		// the manager may first be made on a pool thread (DownLoad); the callbacks run on the UI
		// thread
		super(Looper.getMainLooper());
		this.manager = manager;
	}
	@Override
	public void handleMessage(Message msg) {
		DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
		List<DownloadListener> listeners = downloadInfo.getListeners();
		// Sizes reach listeners in kilobytes by integer division, so 1536 bytes becomes 1 and
		// anything under 1024 bytes becomes 0.
		long totalSize = downloadInfo.getTotalSize() / 1024;
		long curSize = downloadInfo.getDownloadedSize() / 1024;
		switch (msg.what) {
		// DownloadThread sends -1 with arg1 set to 2 after a job stalls for the second time.
		case -1:
			if (listeners != null) {
				for (DownloadListener callback : listeners) {
					if (callback != null) {
						callback.onFailure(msg.arg1, downloadInfo);
					}
				}
			}
			if (manager.pendingRequests != null) {
				for (DownloadListener callback : manager.pendingRequests) {
					if (callback != null) {
						callback.onFailure(msg.arg1, downloadInfo);
					}
				}
			}
			break;
		// DownloadThread sends 0 on each monitor pass for a running job whose thread is alive, so
		// progress arrives roughly every half second.
		case 0:
			if (listeners != null) {
				for (DownloadListener callback : listeners) {
					if (callback != null) {
						callback.onProgress(totalSize, curSize, downloadInfo.getTag());
					}
				}
			}
			if (manager.pendingRequests != null) {
				for (DownloadListener callback : manager.pendingRequests) {
					if (callback != null) {
						callback.onProgress(totalSize, curSize, downloadInfo.getTag());
					}
				}
			}
			break;
		case 1:
			Logger.debug("debug", "tag:" + downloadInfo.getTag()+"     已经下载完");
			if (listeners != null) {
				for (DownloadListener callback : listeners) {
					if (callback != null) {
						callback.onDownloaded(downloadInfo);
					}
				}
			}
			if (manager.pendingRequests != null) {
				for (DownloadListener callback : manager.pendingRequests) {
					if (callback != null) {
						callback.onDownloaded(downloadInfo);
					}
				}
			}
			break;
		case 2:
			if (listeners != null) {
				for (DownloadListener callback : listeners) {
					if (callback != null) {
						// Completion fires two callbacks per listener: onComplete with the info,
						// then onCompleteSize with the total in kilobytes and the tag.
						callback.onComplete(downloadInfo);
						callback.onCompleteSize(totalSize, downloadInfo.getTag());
					}
				}
			}
			if (manager.pendingRequests != null) {
				for (DownloadListener callback : manager.pendingRequests) {
					if (callback != null) {
						callback.onComplete(downloadInfo);
						callback.onCompleteSize(totalSize, downloadInfo.getTag());
					}
				}
			}
			break;
		case 5:
			if (listeners != null) {
				for (DownloadListener callback : listeners) {
					if (callback != null) {
						callback.onLoading(downloadInfo, curSize, totalSize);
					}
				}
			}
			if (manager.pendingRequests != null) {
				for (DownloadListener callback : manager.pendingRequests) {
					if (callback != null) {
						callback.onLoading(downloadInfo, curSize, totalSize);
					}
				}
			}
			break;
		}
		if (msg.what == 2) {
			Log.e("download", "下载完成");
		}
	}
}
