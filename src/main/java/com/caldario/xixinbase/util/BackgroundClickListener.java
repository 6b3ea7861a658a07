/*
 * Dialog button handler that switches an UpdateDownloader into background mode and reports result
 * code 2 to its update callback.
 */
package com.caldario.xixinbase.util;

import android.content.DialogInterface;

/**
 * 后台更新监听器
 */
class BackgroundClickListener implements DialogInterface.OnClickListener {
    final UpdateDownloader updater;

    BackgroundClickListener(UpdateDownloader updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Once set, UpdateDownloadCallback sends progress to the notification instead of the
        // dialog, and completion posts an install notification.
        updater.downloadInBackground = true;
        if (updater.listener != null) {
            updater.listener.onFinish();
            updater.listener
                    .onResult(2);
        }
    }
}
