package com.caldario.xixinbase.widget;

import android.graphics.Bitmap;

import com.caldario.xixinbase.util.EmptyImageListener;

class PicLoadCallback extends EmptyImageListener {
    PicLoadCallback(MulitPicView mulitpicview) {
        super();
        view = mulitpicview;
    }

    /**
     * Draws any completed bitmap after the base handling, without checking its URL.
     */
    public void onLoadingComplete(String s, Object obj, Bitmap bitmap) {
        super.onLoadingComplete(s, obj, bitmap);
        view.drawLoadedBitmap(bitmap);
    }

    final MulitPicView view;
}
