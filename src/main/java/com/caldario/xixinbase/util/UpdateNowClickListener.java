/*
 * Handles the update dialog's update button by passing the context, version name, file name,
 * download URL and the checker's callback to a new UpdateDownloader and starting it.
 */
package com.caldario.xixinbase.util;

import android.content.DialogInterface;

import com.caldario.xixinbase.bean.ApkUpdateInfo;

class UpdateNowClickListener implements DialogInterface.OnClickListener {
    final ApkUpdateChecker owner;

    final ApkUpdateInfo apkInfo;

    UpdateNowClickListener(ApkUpdateChecker owner, ApkUpdateInfo apkInfo) {
        this.owner = owner;
        this.apkInfo = apkInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateDownloader downloader = new UpdateDownloader(owner.context,
                apkInfo.getVersionName(), apkInfo.getFileName(),
                apkInfo.getDownloadUrl(), owner.callback);
        downloader.startDownload();
    }
}
