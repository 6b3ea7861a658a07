/*
 * Builds and starts intents for the app's own screens and for system actions such as picking
 * images, viewing a URI, wireless settings and phone calls. Every intent carries
 * INTENT_FLAG_SOURCE=true, and those built through createIntent also carry GO_BACK_ID. The
 * system-action launches are wrapped in try/catch, so a failed launch is logged, or shown as a
 * toast in openViewUri.
 */
package com.caldario.xixinbase.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.ui.CameraActivity;
import com.caldario.xixinbase.ui.CropImgActivity;
import com.caldario.xixinbase.ui.DownLoadActivity;
import com.caldario.xixinbase.ui.InstallActivity;
import com.caldario.xixinbase.ui.XixinBrowserActivity;

public class IntentHelper {
    /**
     * Base intent for the app's own activities; goBackId is stored under GO_BACK_ID.
     */
    public static Intent createIntent(int goBackId, Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("INTENT_FLAG_SOURCE", true);
        intent.putExtra("GO_BACK_ID", goBackId);
        return intent;
    }

    public static void openDownload(Activity activity,
                                    int goBackId,
                                    int requestCode,
                                    DownLoadDetailBean downLoadDetailBean,
                                    boolean type) {
        Intent intent = createIntent(goBackId, activity, DownLoadActivity.class);
        // The bundle, including INTENT_FLAG_TYPE, is attached only when downLoadDetailBean is
        // non-null, so a null bean also drops the type flag.
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_FLAG_TYPE", type);
        if (downLoadDetailBean != null) {
            bundle.putSerializable("INTENT_FLAG_OBJ", downLoadDetailBean);
            intent.putExtras(bundle);
        }
        // A requestCode of -1 starts the screen without asking for a result; any other value uses
        // startActivityForResult.
        if (requestCode == -1) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void openCamera(Activity activity, int goBackId, int requestCode) {
        Intent i = createIntent(goBackId, activity, CameraActivity.class);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Opens the system image picker on external media; unlike pickImage, it sets no GO_BACK_ID.
     */
    public static void openGallery(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra("INTENT_FLAG_SOURCE", true);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openBrowserDetailed(Activity activity,
                                           int goBackId,
                                           String url,
                                           String title,
                                           String thumbnail,
                                           boolean isMore) {
        Intent intent = IntentHelper.createIntent(goBackId, activity, XixinBrowserActivity.class);
        intent.putExtra("INTENT_STRING_URL", url);
        intent.putExtra("INTENT_STRING_TITLE", title);
        intent.putExtra("INTENT_STRING_THUMBNAIL", thumbnail);
        intent.putExtra("INTENET_BOOLEAN_IS_MORE", isMore);
        activity.startActivity(intent);
    }

    public static void openBrowser(Activity activity,
                                   int goBackId,
                                   String url,
                                   String title,
                                   String thumbnail) {
        // Same as openBrowserDetailed with isMore always true.
        openBrowserDetailed(activity, goBackId, url, title, thumbnail, true);
    }

    public static void openWirelessSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            intent.putExtra("INTENT_FLAG_SOURCE", true);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same picker as openGallery, but also records goBackId.
     */
    public static void pickImage(Activity activity, int goBackId, int requestCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra("INTENT_FLAG_SOURCE", true);
            intent.putExtra("GO_BACK_ID", goBackId);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any launch failure, such as no app that can view the URI, shows a short toast asking the
     * user to install a browser.
     */
    public static void openViewUri(Activity activity, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("INTENT_FLAG_SOURCE", true);
            activity.startActivity(intent);
        } catch (Exception e) {
            CustomToast.makeText(activity, "请安装浏览器", Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * The extra's key is downloadDir itself. Its value is downloadDir joined directly to apkName
     * with no separator added, so the separator must already end downloadDir or begin apkName.
     */
    public static void openInstaller(Context context, String apkName) {
        Intent i = new Intent(context, InstallActivity.class);
        i.putExtra("INTENT_FLAG_SOURCE", true);
        i.putExtra(UpdateDownloader.downloadDir, UpdateDownloader.downloadDir + apkName);
        context.startActivity(i);
    }

    /**
     * ACTION_CALL places the call directly and needs the call-phone permission. A
     * SecurityException, or a NullPointerException from a null number, is caught and logged.
     */
    public static void dialPhone(Activity activity, String phoneNumeber) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.putExtra("INTENT_FLAG_SOURCE", true);
            // Adds the tel: scheme only when it is missing, so "tel:123" and "123" both become
            // tel:123.
            if (!phoneNumeber.startsWith("tel:")) {
                phoneNumeber = "tel:" + phoneNumeber;
            }
            intent.setData(Uri.parse(phoneNumeber));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes jumpType under INTENT_FLAG_JUMP_TYPE; unlike cropImageWithSize, it sets no target
     * size.
     */
    public static void cropImage(Activity activity, int goBackId, String fullPath, int requestCode, int jumpType) {
        Intent i = createIntent(goBackId, activity, CropImgActivity.class);
        i.putExtra("imagePath", fullPath);
        i.putExtra("INTENT_FLAG_JUMP_TYPE", jumpType);
        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Sends the requested output width and height as cropWidth and cropHeight, with no jump type.
     */
    public static void cropImageWithSize(Activity activity,
                                         int goBackId,
                                         String fullPath,
                                         int requestCode,
                                         int w,
                                         int h) {
        Intent i = createIntent(goBackId, activity, CropImgActivity.class);
        i.putExtra("imagePath", fullPath);
        i.putExtra("cropWidth", w);
        i.putExtra("cropHeight", h);
        activity.startActivityForResult(i, requestCode);
    }
}
