/*
 * Finishes its ScanImageActivity on every click; it implements View.OnClickListener directly
 * rather than extending SafeClickListener.
 */
package com.caldario.xixinbase.ui;

import android.view.View;

/**
 * ScanImageActivity的关闭控件监听器
 */
class ScanImageFinishClick implements View.OnClickListener {

    final ScanImageActivity activity;

    ScanImageFinishClick(ScanImageActivity scanActivity) {
        activity = scanActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
