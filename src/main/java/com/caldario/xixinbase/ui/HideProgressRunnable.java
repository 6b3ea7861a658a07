package com.caldario.xixinbase.ui;

/**
 * CropImgActivity的隐藏进度框任务
 */
class HideProgressRunnable implements Runnable {

    final CropImgActivity activity;

    HideProgressRunnable(CropImgActivity mActivity) {
        activity = mActivity;
    }

    /**
     * Wraps hideMiddleProgressBar so it can be handed off as a Runnable.
     */
    @Override
    public void run() {
        activity.hideMiddleProgressBar();
    }

}
