package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * Task callback that reports a fixed error code to each callback the scheduler passes in.
 */
class RelationSearchFailureNotifier implements TaskCallback {
    final int errorCode;
    final RelationSearchCallback parent;

    RelationSearchFailureNotifier(RelationSearchCallback parent, int errorCode) {
        this.parent = parent;
        this.errorCode = errorCode;
    }
    
    /**
     * Reports the failure to the given callback. When the callback is null, nothing is reported.
     */
    @Override
    public void onResult(ResultCallback callback) {
        if (callback != null)
            callback.onFailure(errorCode, "");
    }
}
