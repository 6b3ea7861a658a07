/*
 * Brings a file download for one ImageView back to the owner's handler. On completion it posts
 * ImageViewSuccessTask, which removes the path from the owner's pendingPaths and displays the
 * local file. On error it posts ImageViewErrorTask, which removes the same entry and reports the
 * code. Either outcome therefore clears the path from pendingPaths.
 */
package com.caldario.xixinbase.util;

import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.msgcloud.upload.DownloadListener;

/**
 * Download callback for one ImageView. Callers pass the local file path as path; the url argument
 * is kept as imageKey.
 */
class ImageViewLoadCallback extends DownloadListener {
    final ImageCacheManager owner;
    final String path;
    final ImageLoaderEngine displayer;
    final ImageView imageView;
    final ImageSize size;
    final ImageDisplayOptions displayOptions;
    final EmptyImageListener listener;
    final String imageKey;

    ImageViewLoadCallback(ImageCacheManager owner, ImageDisplayOptions displayOptions, ImageView view,
            String path, ImageLoaderEngine loader, ImageSize size, EmptyImageListener listener,
            String url) {
        this.owner = owner;
        this.displayOptions = displayOptions;
        imageView = view;
        this.path = path;
        displayer = loader;
        this.size = size;
        this.listener = listener;
        imageKey = url;
    }

    @Override
    public void onComplete(Object result) {
        // The download result object is ignored; the image is displayed from path.
        owner.handler.post(new ImageViewSuccessTask(this));
    }

    @Override
    public void onError(int code, Object verifyUrl) {
        owner.handler.post(new ImageViewErrorTask(this, code));
    }
}
