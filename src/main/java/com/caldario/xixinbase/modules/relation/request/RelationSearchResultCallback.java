package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * Snapshot of one search response. owner.owner is the RelationSearchLoadTask whose listener
 * receives the replay.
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

    // Notifies the owning task's listener rather than the passed one.
    @Override
    public void onResult(ResultCallback callback) {
        if(this.owner.owner.listener != null) {
            // Both stored codes must be 0 for success. Otherwise error and message are reported. A
            // null task listener means nothing is sent.
            if(this.code == 0 && this.error == 0) {
                this.owner.owner.listener.onSuccess(this.result);
            } else {
                this.owner.owner.listener.onFailure(this.error, this.message);
            }
        }

    }
}
