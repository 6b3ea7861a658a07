/*
 * Closes the image viewer activity on click by finishing it, with no other work done.
 */
package com.caldario.tp.ui;

import android.view.View;

class ScanImageBackListener implements View.OnClickListener {
    private final ScanImageActivity activity;

    ScanImageBackListener(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
