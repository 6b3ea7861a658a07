/*
 * Closes the camera activity when the back action fires, by finishing it with nothing else done
 * first.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.util.ActionCallback;

class CameraBackListener implements ActionCallback {
    private final NewCameraActivity activity;

    CameraBackListener(NewCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.finish();
    }
}
