/*
 * The deferred form of GroupVerifyCallback.onCode. It reports the stored code as a failure with an
 * empty message to each non-null callback it is given.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class GroupVerifyErrorCallback implements TaskCallback {
    final GroupVerifyCallback owner;
    final int code;

    GroupVerifyErrorCallback(GroupVerifyCallback owner, int code) {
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
