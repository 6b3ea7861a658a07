/*
 * Loads the image at the activity's imagePath into the crop layout at the activity's crop width
 * and height, then refreshes the UI.
 */
package com.caldario.xixinbase.ui;

/**
 * CropImgActivity的加载待裁剪图片任务，内存不足时以更大的缩放比例重试
 */
class CropImageTask implements Runnable {

    final CropImgActivity activity;

    CropImageTask(CropImgActivity cropImgActivity) {
        activity = cropImgActivity;
    }

    @Override
    public void run() {
        try {
            activity.clipLayout.setupCropImage(activity.loadDrawable(activity.imagePath, 5), activity.cropWidth, activity.cropHeight);
            activity.updateUi();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
            activity.clipLayout.setupCropImage(activity.loadDrawable(activity.imagePath, 10), activity.cropWidth, activity.cropHeight);
            activity.updateUi();
        }
    }

}
