/*
 * Handles the unfollow reply. Success does not finish the key here: the local deletion moves to a
 * pool task that posts completion later. Failure reports the code and fails the key at once.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ThreadPoolManager;

class DeleteRelationCallback extends ResultCallback {
    final DeleteRelationTask task;

    DeleteRelationCallback(DeleteRelationTask deleteTask) {
        this.task = deleteTask;
    }

    @Override
    public void onSuccess(Object result) {
        ThreadPoolManager.getInstance().submitHigh(new DeletePublicAccountRunnable(this), 10);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
