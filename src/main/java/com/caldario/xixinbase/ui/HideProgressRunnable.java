/*
 * Runnable that hides CropImgActivity's middle progress bar when it runs.
 */
package com.caldario.xixinbase.ui;

/**
 * CropImgActivity的隐藏进度框任务
 */
class HideProgressRunnable implements Runnable {

    final CropImgActivity activity;

    HideProgressRunnable(CropImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideMiddleProgressBar();
    }

}
