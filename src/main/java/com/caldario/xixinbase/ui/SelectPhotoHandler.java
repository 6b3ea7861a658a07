/*
 * Handles the message sent when the album scan is done: hides the progress bar, shows the album
 * popup, then selects the first album.
 */
package com.caldario.xixinbase.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.caldario.xixinbase.bean.ImageAlbum;

/**
 * SelectPhotoActivity的通知UI主线程更新信息的Handler
 */
class SelectPhotoHandler extends Handler {

    final SelectPhotoActivity activity;

    SelectPhotoHandler(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        activity.hideMiddleProgressBar();
        activity.showAlbumPopup();
        // msg is never read, so every message gets the same handling; with a null or empty album
        // list, no album is selected.
        if (activity.albums != null && activity.albums.size() > 0) {
            ImageAlbum defaultAlbum = activity.albums.get(0);
            activity.onAlbumSelected(defaultAlbum);
        }
    }

}
