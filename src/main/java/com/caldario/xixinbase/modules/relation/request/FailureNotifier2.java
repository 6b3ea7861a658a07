package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * Task callback that reports a fixed error code to the search owner's listener.
 */
class FailureNotifier2 implements TaskCallback {
    final int errorCode;
    final RelationSearchCallback parent;

    FailureNotifier2(RelationSearchCallback parent, int errorCode) {
        this.parent = parent;
        this.errorCode = errorCode;
    }
    
    /**
     * The callback argument is ignored. When parent.owner has no listener, nothing is reported.
     */
    @Override
    public void onResult(ResultCallback callback) {
        if (parent.owner.listener != null)
            parent.owner.listener.onFailure(errorCode, "");
    }
}
