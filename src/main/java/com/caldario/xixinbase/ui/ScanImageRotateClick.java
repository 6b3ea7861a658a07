/*
 * Menu-item handler that deletes the current image through the activity and then hides the menu,
 * so the menu closes only after the delete call returns.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * ScanImageActivity的菜单项点击监听器，删除当前图片后隐藏菜单
 */
class ScanImageRotateClick extends SafeClickListener {

    final ScanImageActivity activity;

    ScanImageRotateClick(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        activity.deleteCurrentImage();
        activity.hideMenu();
    }

}
