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
    public void onProgress(long arg0, long arg1, Object arg3) {
        if (updater.downloadInBackground) {
            updater.updateNotification((int) arg1, (int) arg0);
        } else {
            updater.iconIndex++;
            if (updater.iconIndex >= updater.iconCount) {
                updater.iconIndex = 0;
               
            }
            progressBar.setMax((int)arg0);
            if(arg0==0){
                arg0=1;
            }
            progressBar.setProgress((int)arg1);
            percentView.setText(updater.percentFormat.format((float)arg1*100.0f/(float)arg0) + "%");
            sizeView.setText(arg0+"kb");
        }
    }

    @Override
    public void onFailure(int failType, DownloadInfo dInfo) {
        updater.onDownloadError(failType, dInfo, dialog);
    }

    @Override
    public void onDownloaded(DownloadInfo dInfo) {
        updater.onDownloadComplete(dialog);
    }

    @Override
    public void onCompleteSize(long arg0, Object arg1) {
        updater.onDownloadComplete(dialog);
    }

}
