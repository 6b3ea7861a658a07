/*
 * Image load callback that passes every completed bitmap to the view's drawLoadedBitmap, without
 * checking which URI finished loading.
 */
package com.caldario.xixinbase.widget;

import android.graphics.Bitmap;

import com.caldario.xixinbase.util.EmptyImageListener;

class PicLoadCallback extends EmptyImageListener {
    PicLoadCallback(MulitPicView view) {
        super();
        this.view = view;
    }

    public void onLoadingComplete(String imageUri, Object imageView, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, imageView, bitmap);
        view.drawLoadedBitmap(bitmap);
    }

    final MulitPicView view;
}
