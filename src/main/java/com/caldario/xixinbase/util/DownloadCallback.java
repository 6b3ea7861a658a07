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
    public void onLoading(DownloadInfo dInfo, long arg1, long arg2) {
        Logger.debug("devtrace", "start");
        detail.setLength(arg2 * 1024);
        detail.setSize();
        detail.setFileCategory();
        downloader.notifyTaskAdded(detail);
    }

    @Override
    public void onProgress(long arg0, long arg1, Object arg3) {
        Logger.debug("devtrace", "progressUpdate");
        if (arg0 != 0) {
            int progress = (int) (100 * arg1 / arg0);
            Logger.debug("devlog", "arg0 = " + arg0 + " , arg1 = " + arg1
                    + " , progress = " + progress);
            detail.setProgress(progress);
            downloader.notifyState(0);
        }
    }

    @Override
    public void onFailure(int arg0, DownloadInfo arg1) {
        Logger.debug("devtrace", "error");
        detail.setStatus(6);
        downloader.notifyTaskChanged(detail);
        downloader.notifyState(0);
    }

    @Override
    public void onDownloaded(DownloadInfo arg0) {
        Logger.debug("devtrace", "completed");
        Logger.debug("devlog", "completed..  path = " + detail.getSavePath());
        detail.setStatus(4);
        downloader.activeTasks.remove(detail);
        downloader.notifyTaskChanged(detail);
        downloader.notifyState(0);
    }

    @Override
    public void onComplete(DownloadInfo arg0) {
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
