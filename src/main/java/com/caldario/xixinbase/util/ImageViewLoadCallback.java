package com.caldario.xixinbase.util;

import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.msgcloud.upload.DownloadListener;

/**
 * Download callback for one ImageView. Note the constructor swaps: the path argument is stored in
 * url and the url argument in imageKey, so callers pass the local file path as path.
 */
class ImageViewLoadCallback extends DownloadListener {
    final ImageCacheManager owner;
    final String url;
    final ImageLoaderEngine displayer;
    final ImageView imageView;
    final ImageSize options;
    final ImageDisplayOptions config;
    final EmptyImageListener listener;
    final String imageKey;

    ImageViewLoadCallback(ImageCacheManager owner, ImageDisplayOptions config, ImageView view,
            String path, ImageLoaderEngine loader, ImageSize config2, EmptyImageListener listener,
            String url) {
        this.owner = owner;
        this.config = config;
        imageView = view;
        this.url = path;
        displayer = loader;
        options = config2;
        this.listener = listener;
        imageKey = url;
    }

    @Override
    public void onComplete(Object result) {
        // Both outcomes are posted to owner.handler, so display and failure handling run on that
        // handler's thread, not on the thread reporting the download.
        owner.handler.post(new ImageViewSuccessTask(this));
    }

    @Override
    public void onError(int code, Object verifyUrl) {
        owner.handler.post(new ImageViewErrorTask(this, code));
    }
}
