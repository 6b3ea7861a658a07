/*
 * Scans MediaStore for JPEG and PNG images, newest first, and builds one ImageAlbum for each
 * parent folder on the activity, adding to pickCount and tracking the largest folder in count and
 * albumDir. selectedSet records the folders already seen; the finally block clears it and sends
 * the handler a message after closing the cursor, even when the cursor is null or the loop throws.
 */
package com.caldario.xixinbase.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.ImageAlbum;

import java.io.File;

/**
 * SelectPhotoActivity的扫描任务线程
 */
class SelectPhotoScanRunnable implements Runnable {

    final SelectPhotoActivity activity;

    SelectPhotoScanRunnable(SelectPhotoActivity selectActivity) {
        activity = selectActivity;
    }

    @Override
    public void run() {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = activity
                .getContentResolver();

        // The three ? placeholders take the three mime types in order, and only the DATA column,
        // the file path, is read.
        Cursor cursor = contentResolver.query(imageUri, new String[]{
                MediaStore.Images.Media.DATA}, MediaStore.Images.Media.MIME_TYPE
                + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?", new String[]{
                "image/jpg", "image/jpeg", "image/png"},
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        try {
        if (cursor != null) {
            Logger.info("TAG", cursor.getCount() + "");
            String firstImagePath = null;
            while (cursor.moveToNext()) {
                String imagePath = cursor.getString(0);
                Log.e("TAG", imagePath);
                if (firstImagePath == null) {
                    firstImagePath = imagePath;
                }
                File parentFile = new File(imagePath).getParentFile();
                if (parentFile != null) {
                    String dirPath = parentFile.getAbsolutePath();
                    // Later images from a folder already seen are skipped, so five rows from one
                    // folder yield a single album.
                    if (activity.selectedSet.contains(dirPath)) {
                        continue;
                    } else {
                        activity.selectedSet.add(dirPath);
                        ImageAlbum album = new ImageAlbum();
                        album.setDir(dirPath);
                        int picSize = 0;
                        // The count comes from the names ImageFileFilter accepts in the folder,
                        // not from cursor rows; list() returns null on an I/O error, which leaves
                        // the count at 0.
                        String[] fileNames = parentFile
                                .list(new ImageFileFilter(this));
                        if (fileNames != null) {
                            picSize = fileNames.length;
                        }
                        // A folder with no accepted files adds no album; the cover is the last
                        // listed name, so [a.jpg, b.png] gives dir/b.png.
                        if (picSize != 0) {
                            activity.pickCount += picSize;
                            album.setFirstImagePath(dirPath + "/"
                                    + fileNames[fileNames.length - 1]);
                            album.setCount(picSize);
                            activity.albums.add(album);
                            // The test is strictly greater, so on a tie the earlier folder stays
                            // as albumDir.
                            if (picSize > activity.count) {
                                activity.count = picSize;
                                activity.albumDir = parentFile;
                            }
                        }
                    }
                }
            }
        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            activity.selectedSet = null;
            activity.handler.sendEmptyMessage(0x110);
        }
    }

}
