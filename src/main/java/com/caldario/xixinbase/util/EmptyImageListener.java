/*
 * Image-loading listener whose callbacks all have empty bodies, so a subclass overrides only the
 * events it needs.
 */
package com.caldario.xixinbase.util;

import android.graphics.Bitmap;
import android.view.View;

import com.caldario.libs.imageloader.listener.ImageLoadingListener;
import com.caldario.libs.imageloader.core.assist.FailReason;

public class EmptyImageListener implements ImageLoadingListener {
    /**
     * Extra failure hook, not marked as an override. This package's error tasks call it with the
     * image key, the target and an ImageLoadException; it does nothing here.
     */
    public void onLoadFailed(String imageKey, Object view, ImageLoadException e) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    @Deprecated
    public void onLoadingFailed(String imageUri, Object view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingProgress(String imageUri, View view, int current, int total) {
    }
}
