/*
 * Sets the gallery button to the default cw_icon; LoadLatestPhotoTask posts it on the UI thread
 * when the media query returns no cursor.
 */
package com.caldario.tp.ui;

import com.caldario.tp.hd.R;

class SetDefaultThumbRunnable implements Runnable {
    private final LoadLatestPhotoTask task;

    SetDefaultThumbRunnable(LoadLatestPhotoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.pickFromGalleryView.setImageResource(R.drawable.cw_icon);
    }
}
