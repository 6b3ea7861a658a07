/*
 * Replays a failure to whatever ResultCallback it is handed: the code fixed at construction goes
 * to onFailure with an empty message, and a null callback receives nothing.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class DeferredErrorCallback implements TaskCallback {
    final OffLineNotificationCallback owner;
    final int code;

    DeferredErrorCallback(OffLineNotificationCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onResult(ResultCallback callback) {
        if (callback != null) {
            callback.onFailure(this.code, "");
        }

    }
}
