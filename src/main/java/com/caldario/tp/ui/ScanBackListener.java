/*
 * Finishes the scan activity when the back action fires; no other work is done first.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.util.ActionCallback;

class ScanBackListener implements ActionCallback {
    private final SaoyiSaoActivity activity;

    ScanBackListener(SaoyiSaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}
