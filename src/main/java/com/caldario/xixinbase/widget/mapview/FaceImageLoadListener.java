/*
 * Receives the image loader's results for one LabelView and puts a finished bitmap into its face
 * view. The start, failure, cancel and progress callbacks do nothing, so a failed load leaves
 * whatever image was shown before.
 */
package com.caldario.xixinbase.widget.mapview;

import android.graphics.Bitmap;
import android.view.View;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.libs.imageloader.listener.ImageLoadingListener;

class FaceImageLoadListener implements ImageLoadingListener
{
    final LabelView labelView;

    FaceImageLoadListener(LabelView labelView)
    {
        this.labelView = labelView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {

    }

    @Override
    public void onLoadingFailed(String imageUri, Object target, FailReason failReason)
    {

    }

    @Override
    public void onLoadingComplete(String imageUri, Object target, Bitmap loadedImage)
    {
        // Writes straight into the package-private faceView field of the label.
        labelView.faceView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view)
    {

    }

    @Override
    public void onLoadingProgress(String imageUri, View view, int current, int total)
    {

    }

}
