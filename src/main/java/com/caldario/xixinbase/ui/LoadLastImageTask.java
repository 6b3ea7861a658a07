/*
 * Background job that finds the newest image in shared storage and posts a thumbnail of it, or a
 * default icon, onto the UI thread through the thumbnail runnables. It must be run off the UI
 * thread, because the query and decode block, and only the posted runnables touch the view.
 */
package com.caldario.xixinbase.ui;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.caldario.libs.utils.ImageUtils;

class LoadLastImageTask implements Runnable {
	final CameraActivity activity;
	
	LoadLastImageTask(CameraActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// Sorting by DATE_TAKEN descending places the most recent photo on the first row.
		Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.DATE_TAKEN + " desc");
		if(cursor != null) {
			cursor.moveToFirst();
			if(cursor.getCount() > 0) {
				int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				String path = cursor.getString(index);
				cursor.close();
				// If sourceView has not been laid out yet its width is 0, so a 50 pixel target is
				// used instead.
				Bitmap thumbnail = ImageUtils.decodeSampledFile(path, activity.sourceView.getWidth() == 0 ? 50 : activity.sourceView.getWidth());
				activity.runOnUiThread(new SetThumbnailRunnable(this, thumbnail));
			} else {
				// An empty result only closes the cursor, so the view keeps whatever image it
				// already shows.
				cursor.close();
			}
		} else {
			// The default icon is used only when the query returns a null cursor.
			activity.runOnUiThread(new SetDefaultThumbnailRunnable(this));
		}
	}
}
