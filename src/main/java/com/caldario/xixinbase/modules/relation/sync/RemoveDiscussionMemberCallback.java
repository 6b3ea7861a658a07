package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

/**
 * On success, local member state changes before the caller's callback runs. The request key is
 * released only after the caller has been called.
 */
class RemoveDiscussionMemberCallback extends ResultCallback {
    final RemoveDiscussionMemberTask task;

    RemoveDiscussionMemberCallback(RemoveDiscussionMemberTask changeTask) {
        this.task = changeTask;
    }

    @Override
    public void onSuccess(Object result) {
        RemoveDiscussionMemberTask changeTask = this.task;
        changeTask.rm.notifyMemberRemoved(2, changeTask.targetId, changeTask.groupType);
        this.task.cb.onSuccess(result);
        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
