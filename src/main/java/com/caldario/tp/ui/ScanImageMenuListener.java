/*
 * Opens the activity's menu on click by calling showMenu with the clicked view.
 */
package com.caldario.tp.ui;

import android.view.View;

class ScanImageMenuListener implements View.OnClickListener {
    private final ScanImageActivity activity;

    ScanImageMenuListener(ScanImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMenu(v);
    }
}
