/*
 * Debounced menu-item handler for ScanImageActivity whose only effect is hiding the activity's
 * menu.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * ScanImageActivity的菜单项点击监听器，隐藏菜单
 */
class ScanImageRedrawClick extends SafeClickListener {

    final ScanImageActivity activity;

    ScanImageRedrawClick(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        activity.hideMenu();
    }

}
