/*
 * Runnable that logs an error and then reports an upload failure to the listener when run.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

final class UploadFailureRunnable implements Runnable {

    final ResultCallback listener;

    UploadFailureRunnable(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.error("dev", "上传完失败回调");
        // The failure always uses code 1 with an empty message, so the listener cannot tell which
        // upload failed.
        listener.onFailure(1, "");
    }
}
