/*
 * Reports a download result on the UI thread. Error code 7 shows the folder-exists error toast,
 * and every other code refreshes the download list adapter.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.hd.R;

class DownLoadResultTask implements Runnable {

    final DownLoadActivity activity;
    final int errorCode;

    DownLoadResultTask(DownLoadActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // 7 表示文件夹已存在
        if (errorCode == 7) {
            activity.showToastError(R.string.folder_exist);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

}
