/*
 * Image-load listener that turns either outcome into one NotifyImageCallback call carrying the
 * name and time it was built with, so the receiver handles success and failure in one place.
 */
package com.caldario.tp.ui;

import android.graphics.Bitmap;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.xixinbase.util.EmptyImageListener;

    class ImageLoadAdapter extends EmptyImageListener {

        final MainActivity activity;
        final NotifyImageCallback callback;
        final String name;
        final long time;

        ImageLoadAdapter(MainActivity activity, NotifyImageCallback callback, String name, long time) {
            this.activity = activity;
            this.callback = callback;
            this.name = name;
            this.time = time;
        }

        @Override
        public void onLoadingComplete(String imageUri, Object view,
                                      Bitmap loadedImage) {
            callback.onImageLoaded(loadedImage, name, time);
        }

        @Override
        public void onLoadingFailed(String imageUri, Object view,
                                    FailReason failReason) {
            // On failure the bitmap passed is null; SessionNotifyImageCallback, for one, then
            // falls back to a bundled icon.
            callback.onImageLoaded(null, name, time);
        }
    }
