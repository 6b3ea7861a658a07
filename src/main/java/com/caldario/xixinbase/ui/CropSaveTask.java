/*
 * Background step of a crop: passes the cropped bitmap to saveBitmap, with 100 as the third
 * argument, at headImg/<userId>.png under the app directory, then hands that path to
 * CropResultRunnable.
 */
package com.caldario.xixinbase.ui;

import android.app.Activity;
import android.content.Intent;

import com.caldario.libs.utils.DeviceInfo;

/**
 * CropImgActivity的保存图片任务
 */
class CropSaveTask implements Runnable {

    final CropImgActivity activity;

    CropSaveTask(CropImgActivity cropImgActivity) {
        activity = cropImgActivity;
    }

    @Override
    public void run() {
        String filePath = DeviceInfo.getAppDir() + "headImg/"
                + activity.getUserInfo().getUserId() + ".png";
        activity.saveBitmap(activity.clipLayout.getCropImage(),
                filePath, 100);
        Intent intent = new Intent();
        intent.putExtra("cropedImagePath", filePath);
        activity.setResult(Activity.RESULT_OK, intent);

        // finish() is left to CropResultRunnable so that the activity is closed on the UI thread.
        activity.runOnUiThread(new CropResultRunnable(this, filePath));
    }

}
