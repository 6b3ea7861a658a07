/*
 * Dialog button handler that stops the app-update download, then tells the update callback it
 * finished with result code 3.
 */
package com.caldario.xixinbase.util;

import android.content.DialogInterface;

import com.caldario.libs.utils.DownloadManager;

/**
 * 取消下载按钮监听器
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateDownloader updater;
    final DownloadManager downloader;

    CancelClickListener(UpdateDownloader updater, DownloadManager downloader) {
        this.updater = updater;
        this.downloader = downloader;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The task is keyed by downloadUrl, the same string UpdateDownloader passes as both URL
        // and tag when adding it.
        downloader.stopTask(updater.downloadUrl);
        if (updater.listener != null) {
            updater.listener.onFinish();
            updater.listener.onResult(3);
        }
    }
}
