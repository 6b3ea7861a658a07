package com.caldario.xixinbase.ui;

/**
 * ScanImageSaveClick的保存图片任务
 */
class ScanImageSaveRunnable implements Runnable {

    final ScanImageSaveClick task;

    ScanImageSaveRunnable(ScanImageSaveClick scanTask) {
        task = scanTask;
    }

    @Override
    public void run() {
        // Any exception from the save is printed and swallowed, so no error reaches the user.
        try {
            task.activity.saveImageToGallery();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
