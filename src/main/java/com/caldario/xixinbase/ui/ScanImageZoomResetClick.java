/*
 * Debounced menu-item handler: a click calls the activity's collectToFavorite and only then hides
 * the menu.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * ScanImageActivity的菜单项点击监听器，执行收藏后隐藏菜单
 */
class ScanImageZoomResetClick extends SafeClickListener {

    final ScanImageActivity activity;

    ScanImageZoomResetClick(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        activity.collectToFavorite();
        activity.hideMenu();
    }

}
