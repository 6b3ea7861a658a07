/*
 * Reports a download result on the UI: a result code of exactly 7 shows the folder_exist error
 * toast, and any other code only refreshes the adapter's list.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.StringResIds;

/**
 * DownLoadActivity的结果处理任务：文件夹已存在时提示，否则刷新列表
 */
class DownLoadErrorRunnable implements Runnable {

    final DownLoadActivity activity;
    final int resultCode;

    DownLoadErrorRunnable(DownLoadActivity downActivity, int result) {
        activity = downActivity;
        resultCode = result;
    }

    @Override
    public void run() {
        if (resultCode == 7) {
            activity.showToastError(StringResIds.folder_exist);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

}
