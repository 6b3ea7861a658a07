/*
 * Runnable that decides whether a requested download runs. A completed record for the same save
 * path blocks it and posts a state-7 notice instead. Otherwise the download starts, either reusing
 * the matching entry already in the full list or adding the new task to the active list and
 * queueing its insertion at the head of the full list through the handler.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.dao.DownLoadDao;

/**
 * 下载文件执行任务
 */
class DownloadStartTask implements Runnable {
    final DownLoad downloader;
    final DownLoadDetailBean detail;

    DownloadStartTask(DownLoad downloader, DownLoadDetailBean detail) {
        this.downloader = downloader;
        this.detail = detail;
    }

    @Override
    public void run() {
        String savePath = detail.getSavePath();
        Logger.debug("devlog", "path = " + savePath);
        DownLoadDetailBean repeatBean = DownLoadDao
                .getBeanBySavePath(savePath);
        DownLoadDetailBean successBean = detail;

        boolean hasErrorTask = false;

        /**
         * 已存在相同保存路径且状态为已下载完成的任务，则不再下载
         */
        if (repeatBean != null
                && repeatBean.getStatus() == 4) {
            hasErrorTask = true;
        }

        if (hasErrorTask) {
            downloader.handler.post(new DownloadErrorTask(DownloadStartTask.this));
        } else {

            // indexOf relies on the bean's equals. A stored record found in allTasks is downloaded
            // in place of the new detail, so the list keeps a single entry for the path.
            int index = downloader.allTasks.indexOf(repeatBean);
            if (repeatBean != null && index != -1) {
                successBean = downloader.allTasks.get(index);
            } else {
                downloader.activeTasks.add(detail);
                downloader.handler.post(new DownloadAddTask(DownloadStartTask.this));
            }
            
            downloader.startDownload(successBean);
        }
    }
}
