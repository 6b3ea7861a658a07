/*
 * Stores the shared downloader instance on the activity, then posts a DownLoadPopulateTask to the
 * UI thread, so the list is built there.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.util.DownLoad;

class DownLoadLoadTask implements Runnable {

    final DownLoadActivity activity;

    DownLoadLoadTask(DownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 获取下载任务管理器实例
        activity.downloader = DownLoad.getInstance();
        activity.runOnUiThread(new DownLoadPopulateTask(this));
    }

}
