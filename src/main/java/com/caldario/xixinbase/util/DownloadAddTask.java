/*
 * Runnable posted to DownLoad's handler by DownloadStartTask. It puts the new task at the head of
 * the full task list and signals state 0.
 */
package com.caldario.xixinbase.util;

/***
 * 增加下载任务
 */
class DownloadAddTask implements Runnable {
    final DownloadStartTask parentTask;

    DownloadAddTask(DownloadStartTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        parentTask.downloader.allTasks.add(0, parentTask.detail);
        parentTask.downloader.notifyState(0);
    }
}
