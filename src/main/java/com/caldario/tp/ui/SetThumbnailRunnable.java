/*
 * Sets the decoded latest-photo bitmap on the gallery button; LoadLatestPhotoTask posts it to the
 * UI thread because Android views may only be changed there.
 */
package com.caldario.tp.ui;

import android.graphics.Bitmap;

class SetThumbnailRunnable implements Runnable {
    private final LoadLatestPhotoTask task;
    final Bitmap bitmap;

    SetThumbnailRunnable(LoadLatestPhotoTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.activity.pickFromGalleryView.setImageBitmap(this.bitmap);
    }
}
