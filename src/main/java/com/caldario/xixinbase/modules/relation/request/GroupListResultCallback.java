/*
 * A snapshot of one GroupListCallback.onError outcome that can be replayed to each ResultCallback
 * handed to onResult. onSuccess with the stored result is called only when both stored codes are
 * 0; otherwise the stored error and message go to onFailure.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class GroupListResultCallback implements TaskCallback {
    final GroupListCallback owner;
    final int code;
    final int error;
    final Object result;
    final String message;

    GroupListResultCallback(GroupListCallback owner, int code, int error, Object result, String message) {
        this.owner = owner;
        this.code = code;
        this.error = error;
        this.result = result;
        this.message = message;
    }

    @Override
    public void onResult(ResultCallback listener) {
        if (listener != null) {
            if (this.code == 0 && this.error == 0) {
                listener.onSuccess(this.result);
            } else {
                listener.onFailure(this.error, this.message);
            }
        }

    }
}
