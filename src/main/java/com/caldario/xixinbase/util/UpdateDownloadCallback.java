/*
 * Listener for the app-update download. It sends progress to the UpdateDownloader notification
 * when background mode is on, and otherwise to the dialog's progress bar and labels. Failure and
 * both completion events are forwarded to the downloader.
 */
package com.caldario.xixinbase.util;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.xixinbase.widget.CustomAlertDialog;

/**
 * 更新下载数据回调
 */
class UpdateDownloadCallback extends DownloadListener {
    final UpdateDownloader updater;
    final ProgressBar progressBar;
    final TextView percentView;
    final TextView sizeView;
    final CustomAlertDialog dialog;

    UpdateDownloadCallback(UpdateDownloader updater, ProgressBar progressBar,
            TextView percent,TextView appSize,
            CustomAlertDialog dialog) {
        this.updater = updater;
        this.progressBar = progressBar;
        this.percentView = percent;
        this.sizeView = appSize;
        this.dialog = dialog;
    }

    @Override
    public void onProgress(long total, long current, Object tag) {
        if (updater.downloadInBackground) {
            updater.updateNotification((int) current, (int) total);
        } else {
            // Advances the shared animation frame index even while the dialog is shown, wrapping
            // to 0 after the last of the five icons.
            updater.iconIndex++;
            if (updater.iconIndex >= updater.iconCount) {
                updater.iconIndex = 0;
               
            }
            progressBar.setMax((int)total);
            // The clamp comes after setMax, so the bar may get a max of 0 while the labels use 1.
            // For example, current 512 of total 2048 shows 25.00% and a size label of 2048kb.
            if(total==0){
                total=1;
            }
            progressBar.setProgress((int)current);
            percentView.setText(updater.percentFormat.format((float)current*100.0f/(float)total) + "%");
            sizeView.setText(total+"kb");
        }
    }

    @Override
    public void onFailure(int failType, DownloadInfo info) {
        updater.onDownloadError(failType, info, dialog);
    }

    @Override
    public void onDownloaded(DownloadInfo info) {
        updater.onDownloadComplete(dialog);
    }

    @Override
    public void onCompleteSize(long total, Object tag) {
        updater.onDownloadComplete(dialog);
    }

}
