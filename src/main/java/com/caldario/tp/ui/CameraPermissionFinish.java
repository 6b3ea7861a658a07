/*
 * Given to the no-camera-permission dialog in TakePicCallback; when executed it finishes that
 * callback's camera activity.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.util.ActionCallback;

class CameraPermissionFinish implements ActionCallback {
    private final TakePicCallback callback;

    CameraPermissionFinish(TakePicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.activity.finish();
    }
}
