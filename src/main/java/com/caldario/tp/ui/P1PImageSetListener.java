/*
 * Handles success like P1PImageLoadListener but without the size log or a failure toast: the
 * loaded bitmap becomes screenBitmap and reaches the palette only when showBitmap is set.
 */
package com.caldario.tp.ui;

import android.graphics.Bitmap;

import com.caldario.xixinbase.util.EmptyImageListener;

class P1PImageSetListener extends EmptyImageListener {
    private final boolean recycling;
    private final P1PActivity activity;

    P1PImageSetListener(P1PActivity activity, boolean recycling) {
        this.activity = activity;
        this.recycling = recycling;
    }

    @Override
    public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage) {
        if (activity.screenBitmap != null && !activity.screenBitmap.isRecycled()) {
            activity.screenBitmap.isRecycled();
            activity.screenBitmap = null;
        }
        activity.screenBitmap = loadedImage;
        // Otherwise the bitmap waits in screenBitmap until RecordingListener.onStart shows it.
        if (activity.showBitmap) {
            activity.palette.setBitmap(loadedImage, recycling);
        }
    }
}
