/*
 * Debounced click listener that passes the clicked view to ScanImageActivity.handleClick, leaving
 * the choice for each view to that method.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * ScanImageActivity的控件点击监听器
 */
class ScanImageViewClick extends SafeClickListener {

    final ScanImageActivity activity;

    ScanImageViewClick(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        activity.handleClick(v);
    }

}
