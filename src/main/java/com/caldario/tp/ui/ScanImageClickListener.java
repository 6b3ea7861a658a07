/*
 * Forwards action clicks to the activity's onActionClick through SafeClickListener's
 * avertRepeatOnClick hook instead of handling them itself.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

class ScanImageClickListener extends SafeClickListener {
    private final ScanImageActivity activity;

    ScanImageClickListener(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        activity.onActionClick(v);
    }
}
