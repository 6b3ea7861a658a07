package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

/**
 * Completes a QuitDiscussionTask. The group is removed locally before the caller is told, and the
 * request key is released last on both paths.
 */
class QuitDiscussionCallback extends ResultCallback {
    final QuitDiscussionTask task;

    QuitDiscussionCallback(QuitDiscussionTask exitTask) {
        this.task = exitTask;
    }

    @Override
    public void onSuccess(Object result) {
        QuitDiscussionTask exitTask = this.task;
        exitTask.owner.notifyGroupDeleted(2, exitTask.groupId);
        this.task.callback.onSuccess(result);
        this.task.owner.finishTask(this.task.key6);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.callback.onFailure(code, result);
        this.task.owner.failTask(this.task.key6, code);
    }
}
