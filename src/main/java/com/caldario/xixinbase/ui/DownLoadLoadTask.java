/*
 * Fetches the DownLoad singleton into the activity, then posts DownLoadAdapterRunnable so that the
 * list is built on the UI thread.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.DownLoad;

/**
 * DownLoadActivity的加载数据任务
 */
class DownLoadLoadTask implements Runnable {

    final DownLoadActivity activity;

    DownLoadLoadTask(DownLoadActivity downActivity) {
        activity = downActivity;
    }

    @Override
    public void run() {
        activity.downLoad = DownLoad.getInstance();
        activity.runOnUiThread(new DownLoadAdapterRunnable(this));
    }

}
