/*
 * Callback that closes its CaptureActivity whenever it is executed, holding the activity reference
 * for as long as the callback lives.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.util.ActionCallback;

/**
 * CaptureActivity的关闭回调
 */
class CaptureFinishListener implements ActionCallback {

    final CaptureActivity activity;

    CaptureFinishListener(CaptureActivity capActivity) {
        activity = capActivity;
    }

    @Override
    public void execute() {
        activity.finish();
    }

}
