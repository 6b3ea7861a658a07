/*
 * Finds the newest image in the device's media store and posts its decoded thumbnail to the
 * gallery button on the UI thread; if the query returns no cursor, a default icon is posted
 * instead.
 */
package com.caldario.tp.ui;

import android.database.Cursor;
import android.provider.MediaStore;

import com.caldario.libs.utils.ImageUtils;

class LoadLatestPhotoTask implements Runnable {
    final NewCameraActivity activity;

    LoadLatestPhotoTask(NewCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Sorted by date taken, newest first, so the first row is the latest photo.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "datetaken desc");
        if (cursor != null) {
            try {
                cursor.moveToFirst();
                // An empty result posts nothing, so the view keeps whatever it already showed.
                if (cursor.getCount() > 0) {
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    // Decoding is sized to the view's width, or to 50 before layout has given the
                    // view a width.
                    activity.runOnUiThread(new SetThumbnailRunnable(this, ImageUtils.decodeSampledFile(path, activity.pickFromGalleryView.getWidth() == 0 ? 50 : activity.pickFromGalleryView.getWidth())));
                }
            } finally {
                cursor.close();
            }
        } else {
            activity.runOnUiThread(new SetDefaultThumbRunnable(this));
        }
    }
}
