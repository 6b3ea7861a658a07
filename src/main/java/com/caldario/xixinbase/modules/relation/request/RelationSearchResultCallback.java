package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * Snapshot of one search response, replayed to each callback the scheduler passes in.
 */
class RelationSearchResultCallback implements TaskCallback {
    final RelationSearchCallback owner;
    final int code;
    final int error;
    final Object result;
    final String message;

    RelationSearchResultCallback(RelationSearchCallback owner, int code, int error, Object result, String message) {
        this.owner = owner;
        this.code = code;
        this.error = error;
        this.result = result;
        this.message = message;
    }

    @Override
    public void onResult(ResultCallback callback) {
        if(callback != null) {
            // Both stored codes must be 0 for success. Otherwise error and message are reported. A
            // null callback means nothing is sent.
            if(this.code == 0 && this.error == 0) {
                callback.onSuccess(this.result);
            } else {
                callback.onFailure(this.error, this.message);
            }
        }

    }
}
