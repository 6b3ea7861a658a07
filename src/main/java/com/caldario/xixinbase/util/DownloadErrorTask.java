/*
 * Runnable posted by DownloadStartTask when the save path already holds a status-4 record. It
 * signals state 7.
 */
package com.caldario.xixinbase.util;

/**
 * 重复下载时通知下载状态
 */
class DownloadErrorTask implements Runnable {
    final DownloadStartTask parentTask;

    DownloadErrorTask(DownloadStartTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        parentTask.downloader.notifyState(7);
    }
}
