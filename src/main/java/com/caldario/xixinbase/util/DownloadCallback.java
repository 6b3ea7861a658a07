/*
 * Per-task listener that copies library download events onto a DownLoadDetailBean and asks the
 * DownLoad instance to refresh. Loading fills in the size fields and announces the task, and
 * progress updates the percentage. Failure sets status 6. Either completion event sets status 4
 * and drops the task from the active list. A finished .apk also registers an install receiver and
 * requests installation, but only when the DownLoad has a context.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.DownLoadDetailBean;

/***
 * 下载回调接口实现类
 */
class DownloadCallback extends DownloadListener {
    final DownLoad downloader;
    final DownLoadDetailBean detail;

    DownloadCallback(DownLoad downloader, DownLoadDetailBean detail) {
        this.downloader = downloader;
        this.detail = detail;
    }

    @Override
    public void onLoading(DownloadInfo info, long current, long total) {
        Logger.debug("devtrace", "start");
        // The reported total is multiplied by 1024 before it is stored as the length.
        detail.setLength(total * 1024);
        detail.setSize();
        detail.setFileCategory();
        downloader.notifyTaskAdded(detail);
    }

    @Override
    public void onProgress(long total, long current, Object tag) {
        Logger.debug("devtrace", "progressUpdate");
        if (total != 0) {
            // Integer percentage: for example, current 256 of total 1024 gives 25. The zero check
            // above prevents division by zero.
            int progress = (int) (100 * current / total);
            Logger.debug("devlog", "arg0 = " + total + " , arg1 = " + current
                    + " , progress = " + progress);
            detail.setProgress(progress);
            downloader.notifyState(0);
        }
    }

    @Override
    public void onFailure(int errorCode, DownloadInfo info) {
        Logger.debug("devtrace", "error");
        detail.setStatus(6);
        downloader.notifyTaskChanged(detail);
        downloader.notifyState(0);
    }

    @Override
    public void onDownloaded(DownloadInfo info) {
        Logger.debug("devtrace", "completed");
        Logger.debug("devlog", "completed..  path = " + detail.getSavePath());
        detail.setStatus(4);
        downloader.activeTasks.remove(detail);
        downloader.notifyTaskChanged(detail);
        downloader.notifyState(0);
    }

    @Override
    public void onComplete(DownloadInfo info) {
        Logger.debug("devtrace", "complete");
        Logger.debug("devlog", "complete  path = " + detail.getSavePath());
        detail.setStatus(4);
        downloader.activeTasks.remove(detail);
        downloader.notifyTaskChanged(detail);
        downloader.notifyState(0);

        if (".apk".equals(detail.getExtension())) {
            if (downloader.context != null) {
                downloader.registerInstallReceiver(detail);
                downloader.installApk(detail);
            }
        }
    }
}
