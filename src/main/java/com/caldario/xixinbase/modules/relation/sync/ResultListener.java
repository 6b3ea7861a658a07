/*
 * Turns a task result into an error report. A non-null callback is posted to the owner's handler,
 * where ResultRunnable passes this listener's code to its onError; a null callback is dropped.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

class ResultListener implements TaskCallback {
    final RelationManager owner;
    final int code;

    ResultListener(RelationManager owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onResult(ResultCallback callback) {
        if (callback != null) {
            owner.handler.post(new ResultRunnable(this, callback));
        }
    }
}
