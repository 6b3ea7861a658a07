/*
 * Receives the result of loading the drawing screen's background image: on success it logs the
 * size, stores the bitmap as screenBitmap and, if showBitmap is set, hands it to the palette; on
 * failure it shows a short toast.
 */
package com.caldario.tp.ui;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.util.EmptyImageListener;

class P1PImageLoadListener extends EmptyImageListener {
    private final boolean recycling;
    private final P1PActivity activity;

    P1PImageLoadListener(P1PActivity activity, boolean recycling) {
        this.activity = activity;
        this.recycling = recycling;
    }

    @Override
    public void onLoadingComplete(String imageUri, Object view, Bitmap loadedImage) {
        Logger.d("P1PActivity", "loadedImage.getWidth()=" + loadedImage.getWidth() + " loadedImage.getHeight()=" + loadedImage.getHeight());
        if (activity.screenBitmap != null && !activity.screenBitmap.isRecycled()) {
            activity.screenBitmap.isRecycled();
            activity.screenBitmap = null;
        }
        activity.screenBitmap = loadedImage;
        // When showBitmap is false the bitmap is only stored; RecordingListener.onStart later
        // passes screenBitmap to the palette.
        if (activity.showBitmap) {
            // The recycling flag given at construction is forwarded unchanged to setBitmap.
            activity.palette.setBitmap(loadedImage, recycling);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, Object view, FailReason failReason) {
        CustomToast.makeText(activity, R.string.load_pic_failed, Toast.LENGTH_SHORT, true).setType(0).show();
    }
}
