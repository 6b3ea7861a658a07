/*
 * Confirm action of the dialog shown when no bitmap arrives; finishes the camera activity through
 * the wrapped TakePicCallback.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.util.ActionCallback;

class TakePicDialogFinish implements ActionCallback {
    private final TakePicCallback callback;

    TakePicDialogFinish(TakePicCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.activity.finish();
    }
}
