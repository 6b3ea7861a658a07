/*
 * Finishes the camera activity when its action callback fires; no other work is done before
 * closing.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.util.ActionCallback;

class CameraFinishListener implements ActionCallback {
    private final NewCameraActivity activity;

    CameraFinishListener(NewCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}
