/*
 * Background job that copies a chat image into the app's image directory under a timestamped .jpg
 * name. It then registers the copy in MediaStore and asks the media scanner to rescan that
 * directory. Any exception is printed and swallowed.
 */
package com.caldario.xixinbase.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.caldario.libs.utils.FileUtils;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;

import java.io.File;

final class SaveImageTask implements Runnable {
    final String imgPath;
    final Context context;

    SaveImageTask(String imgPath, Context context) {
        this.imgPath = imgPath;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            // The file name is the current time in milliseconds, as in <image dir>/<millis>.jpg.
            String destDir = PreferenceUtil.getImageDir() + File.separator + System.currentTimeMillis() + ".jpg";
            // copyFile logs its own failures and returns false.
            if (!FileUtils.copyFile(ChatMessageFactory.resolveAvatarPath(
                    imgPath, 1), destDir)) {
                return;
            }
            // The capacity of 7 is only a size hint; five columns are set. DATA points at the
            // copied file, so the gallery shows it in place.
            ContentValues values = new ContentValues(7);
            values.put(MediaStore.Images.Media.TITLE, "examplealbum");
            values.put(MediaStore.Images.Media.DISPLAY_NAME,
                    System.currentTimeMillis() + "");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.Media.DATA, destDir);
            // Registration and the scan broadcast happen only after a successful copy.
            context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR");
            intent.setData(Uri.fromFile(new File(PreferenceUtil.getImageDir())));
            context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
