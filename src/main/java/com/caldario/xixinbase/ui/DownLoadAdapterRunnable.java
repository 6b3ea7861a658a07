/*
 * Main-thread half of DownLoadLoadTask: binds the DownLoad singleton to the activity as its
 * context and listener, loads all its tasks into details, and shows them through a new
 * DownloadAdapter on the list view.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.adapter.DownloadAdapter;

/**
 * DownLoadLoadTask的生成适配器任务
 */
class DownLoadAdapterRunnable implements Runnable {

    final DownLoadLoadTask task;

    DownLoadAdapterRunnable(DownLoadLoadTask downLoadTask) {
        task = downLoadTask;
    }

    @Override
    public void run() {
        task.activity.downLoad.setContext(task.activity);
        task.activity.downLoad.setListener(task.activity);
        task.activity.details = task.activity.downLoad.getAllTasks();
        task.activity.adapter = new DownloadAdapter(task.activity,
                task.activity.details, task.activity.downLoad,
                task.activity.listView);
        task.activity.listView.setAdapter(task.activity.adapter);

        // When typeFlag is set, the detail is submitted only after the adapter has been attached.
        if (task.activity.typeFlag) {
            task.activity.submitDetail();
        }
    }

}
