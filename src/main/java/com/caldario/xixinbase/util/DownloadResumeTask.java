/*
 * Runnable that calls stopTask on every active task whose status is not 4, the status
 * DownloadCallback sets on completion.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.bean.DownLoadDetailBean;

class DownloadResumeTask implements Runnable {
    final DownLoad downloader;

    DownloadResumeTask(DownLoad downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        for (DownLoadDetailBean detail : downloader.activeTasks) {
            if (detail.getStatus() != 4) {
                downloader.stopTask(detail);
            }
        }
    }
}
