/*
 * Runs on the UI thread once DownLoadLoadTask has set the activity's downloader. It registers the
 * activity as the downloader's context and listener, loads all tasks into a new adapter, shows the
 * no-data view when the list is empty, and starts a download from the intent when typeFlag is set.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.modules.desk.adapter.DownloadAdapter;

class DownLoadPopulateTask implements Runnable {

    final DownLoadLoadTask parentTask;

    DownLoadPopulateTask(DownLoadLoadTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        // 将当前Activity赋给下载任务管理器的上下文
        parentTask.activity.downloader.setContext(parentTask.activity);
        // 将当前Activity赋给下载任务管理器的通知消息监听
        parentTask.activity.downloader.setListener(parentTask.activity);
        // 加载界面展示数据
        parentTask.activity.downloadList = parentTask.activity.downloader.getAllTasks();
        // The adapter receives the same list reference that the activity holds in downloadList.
        parentTask.activity.adapter = new DownloadAdapter(parentTask.activity, parentTask.activity
                .downloadList, parentTask.activity.downloader);
        parentTask.activity.downloadListView.setAdapter(parentTask.activity.adapter);
        if ((parentTask.activity.downloadList.size()) == 0) {
            DownLoadActivity.showNoData();
        }
        if (parentTask.activity.typeFlag) {
            parentTask.activity.initDownloadFromIntent();
        }
    }

}
