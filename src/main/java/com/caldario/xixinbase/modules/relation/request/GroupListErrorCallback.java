/*
 * The deferred form of GroupListCallback.onCode. Given any ResultCallback, it reports the stored
 * code as a failure with an empty message and skips a null callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class GroupListErrorCallback implements TaskCallback {
    final GroupListCallback owner;
    final int code;

    GroupListErrorCallback(GroupListCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onResult(ResultCallback listener) {
        if (listener != null) {
            listener.onFailure(this.code, "");
        }

    }
}
