package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

/**
 * Completes a QuitDiscussionTask. The group is removed locally before the caller is told, and the
 * request key is released last on both paths.
 */
class QuitDiscussionCallback extends ResultCallback {
    final QuitDiscussionTask task;

    QuitDiscussionCallback(QuitDiscussionTask quitTask) {
        this.task = quitTask;
    }

    @Override
    public void onSuccess(Object result) {
        this.task.owner.notifyGroupDeleted(2, this.task.groupId);
        this.task.callback.onSuccess(result);
        this.task.owner.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.callback.onFailure(code, result);
        this.task.owner.failTask(this.task.key, code);
    }
}
