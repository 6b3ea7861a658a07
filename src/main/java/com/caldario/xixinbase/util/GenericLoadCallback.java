package com.caldario.xixinbase.util;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.msgcloud.upload.DownloadListener;

/**
 * Download callback with no view. As in ImageViewLoadCallback, path is stored in url and the url
 * argument in key.
 */
class GenericLoadCallback extends DownloadListener {
    final ImageCacheManager owner;
    final String url;
    final ImageLoaderEngine displayer;
    final ImageSize options;
    final ImageDisplayOptions config;
    final EmptyImageListener listener;
    final String key;

    GenericLoadCallback(ImageCacheManager owner, ImageLoaderEngine loader, String path,
            ImageSize config2, ImageDisplayOptions config, EmptyImageListener listener,
            String url) {
        this.owner = owner;
        displayer = loader;
        this.url = path;
        options = config2;
        this.config = config;
        this.listener = listener;
        key = url;
    }

    @Override
    public void onComplete(Object result) {
        owner.handler.post(new GenericSuccessTask(this, result));
    }

    @Override
    public void onError(int code, Object verifyUrl) {
        // verifyUrl travels on as the error task's result and ends up in the view slot of
        // onLoadFailed.
        owner.handler.post(new GenericErrorTask(this, verifyUrl, code));
    }
}
