/*
 * When triggered, sets RESULT_OK on WriteMailActivity and then finishes it, so the caller that
 * started it receives a success result.
 */
package com.caldario.tp.modules.settings.ui;

import android.app.Activity;

import com.caldario.tp.callback.SimpleCallback;

class WriteMailFinishCallback implements SimpleCallback {
    final WriteMailActivity writeMailActivity;

    WriteMailFinishCallback(WriteMailActivity activity) {
        writeMailActivity = activity;
    }

    @Override
    public void onTrigger() {
        writeMailActivity.setResult(Activity.RESULT_OK);
        writeMailActivity.finish();
    }
}
