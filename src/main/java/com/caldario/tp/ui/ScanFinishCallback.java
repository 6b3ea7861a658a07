/*
 * Finishes the scan activity when the callback is triggered; nothing else happens before closing.
 */
package com.caldario.tp.ui;

import com.caldario.tp.callback.SimpleCallback;

class ScanFinishCallback implements SimpleCallback {
    private final SaoyiSaoActivity activity;

    ScanFinishCallback(SaoyiSaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTrigger() {
        activity.finish();
    }
}
