/*
 * Main-thread step after a crop is saved: returns the saved file path under the extra key
 * cropedImagePath with RESULT_OK, then finishes the CropImgActivity it reaches through the save
 * task.
 */
package com.caldario.xixinbase.ui;

import android.app.Activity;
import android.content.Intent;

/**
 * CropImgActivity的返回结果任务
 */
class CropResultRunnable implements Runnable {

    final CropSaveTask task;
    final String imagePath;

    CropResultRunnable(CropSaveTask task,
                              String imagePath) {
        this.task = task;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("cropedImagePath", imagePath);
        task.activity.setResult(Activity.RESULT_OK, intent);
        task.activity.finish();
    }

}
