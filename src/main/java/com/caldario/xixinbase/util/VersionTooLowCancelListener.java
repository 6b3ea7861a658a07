/*
 * Handles cancel on the version-too-low dialog: it finishes the owning Activity unless the given
 * callback asks to keep it alive or it is already finishing, then reports result 2 and onFinish.
 */
package com.caldario.xixinbase.util;

import android.app.Activity;
import android.content.DialogInterface;

class VersionTooLowCancelListener implements DialogInterface.OnClickListener {
    final ApkUpdateChecker owner;
    final UpdateCallback callback;

    VersionTooLowCancelListener(ApkUpdateChecker owner, UpdateCallback cb) {
        this.owner = owner;
        this.callback = cb;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no callback, keepAlive is false and the Activity is finished.
        boolean keepAlive = callback != null ? callback.isKeepAlive()
                : false;
        if (owner.context instanceof Activity && !keepAlive) {
            Activity activity = (Activity) owner.context;
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        if (callback != null) {
            callback.onResult(2);
            callback.onFinish();
        }
    }
}
