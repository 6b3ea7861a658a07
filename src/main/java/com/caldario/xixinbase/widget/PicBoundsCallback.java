/*
 * Image load callback that draws a loaded bitmap into a fixed rectangle of the multi-picture view.
 */
package com.caldario.xixinbase.widget;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.caldario.xixinbase.util.EmptyImageListener;

class PicBoundsCallback extends EmptyImageListener {
    PicBoundsCallback(MulitPicView view, String url, RectF bounds) {
        super();
        this.view = view;
        this.url = url;
        this.bounds = bounds;
    }

    public void onLoadingComplete(String imageUri, Object imageView, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, imageView, bitmap);
        // Draws only when the finished URI equals the expected url, so a load for another image is
        // ignored; a null url never draws.
        if (url != null && url.equals(imageUri)) {
            view.drawImage(bounds, bitmap);
        }
    }

    final RectF bounds;
    final String url;
    final MulitPicView view;
}
