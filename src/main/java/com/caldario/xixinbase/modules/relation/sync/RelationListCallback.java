/*
 * Passes a search reply straight to the caller, then finishes the key. On failure it reports the
 * code and fails the key. The result is forwarded without a cast or local update.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class RelationListCallback extends ResultCallback {
    final RelationListTask task;

    RelationListCallback(RelationListTask listTask) {
        this.task = listTask;
    }

    @Override
    public void onSuccess(Object result) {
        this.task.cb.onSuccess(result);
        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
