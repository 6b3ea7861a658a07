/*
 * Runs saveImageToGallery off the main thread and reports the outcome through a toast posted back
 * to the UI thread.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.StringResIds;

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
        // The toast follows the save, on the main thread: success only when the copy was made.
        boolean saved = false;
        try {
            saved = task.activity.saveImageToGallery();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copied into a final local because the anonymous Runnable can capture only effectively
        // final values.
        final boolean done = saved;
        task.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (done) {
                    task.activity.showToastSuccess(StringResIds.save_success);
                } else {
                    task.activity.showToastError(StringResIds.operate_failed);
                }
            }
        });
    }

}
