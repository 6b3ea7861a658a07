/*
 * Runnable that removes an in-progress download. It stops and removes the task through DownLoad's
 * static downloader, drops it from the active list, deletes the partial file if one exists and
 * shows a toast for the path.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.bean.DownLoadDetailBean;

import java.io.File;

/**
 * 删除正在下载任务
 */
class DownloadDeleteTask implements Runnable {
    final DownLoad downloader;
    final DownLoadDetailBean detail;

    DownloadDeleteTask(DownLoad downloader, DownLoadDetailBean detail) {
        this.downloader = downloader;
        this.detail = detail;
    }

    @Override
    public void run() {
        final String savePath = detail.getSavePath();
        DownLoad.downloader.stopAndRemoveTask(savePath, true);
        if (downloader.activeTasks.contains(detail)) {
            downloader.activeTasks.remove(detail);
        }
        File df = new File(savePath);
        if (df.exists()) {
            df.delete();
        }
        downloader.showToast(savePath);
    }
}
