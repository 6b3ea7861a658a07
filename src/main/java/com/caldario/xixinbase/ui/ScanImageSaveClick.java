/*
 * Chooses the save button's action from the activity's actionType: 1 finishes the activity with
 * the current index, and values other than 1 and 2 save the current bitmap.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * ScanImageActivity的保存图片按钮的点击监听器
 */
class ScanImageSaveClick extends SafeClickListener {

    final ScanImageActivity activity;

    ScanImageSaveClick(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        if (activity.actionType == 1) {
            activity.finishWithIndex();
        } else if (activity.actionType == 2) {
            Logger.info("", "");
        } else {
            // When no bitmap is loaded, nothing is scheduled and a null_photo error toast is shown
            // instead.
            if (activity.currentBitmap != null) {
                activity.hideMenu();
                // The menu is hidden before the save goes to another thread through
                // executeOtherThread, with 10 as the second argument.
                activity.executeOtherThread(new ScanImageSaveRunnable(this), 10);
            } else {
                activity.showToastError(StringResIds.null_photo);
            }
        }
    }

}
