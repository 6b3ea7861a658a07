/*
 * Reposts download results to the owning ImageCacheManager's handler. On completion it posts
 * GenericSuccessTask, which gives the local file to the loader engine. On error it posts
 * GenericErrorTask, which notifies the listener. Display settings are held in final fields so the
 * posted tasks can read them later.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.msgcloud.upload.DownloadListener;

/**
 * Download callback with no view. The file is loaded from path; the url argument is kept as key.
 */
class GenericLoadCallback extends DownloadListener {
    final ImageCacheManager owner;
    final String path;
    final ImageLoaderEngine displayer;
    final ImageSize size;
    final ImageDisplayOptions displayOptions;
    final EmptyImageListener listener;
    final String key;

    GenericLoadCallback(ImageCacheManager owner, ImageLoaderEngine loader, String path,
            ImageSize size, ImageDisplayOptions displayOptions, EmptyImageListener listener,
            String url) {
        this.owner = owner;
        displayer = loader;
        this.path = path;
        this.size = size;
        this.displayOptions = displayOptions;
        this.listener = listener;
        key = url;
    }

    @Override
    public void onComplete(Object result) {
        owner.handler.post(new GenericSuccessTask(this, result));
    }

    @Override
    public void onError(int code, Object verifyUrl) {
        // The second argument is passed on as the view argument of onLoadFailed.
        owner.handler.post(new GenericErrorTask(this, verifyUrl, code));
    }
}
