/*
 * Completes a RemoveDiscussionMemberTask: success calls notifyMemberRemoved with type 2, groupId
 * and userId, then answers the caller and finishes the key; failure answers the caller, then calls
 * failTask with the code.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class RemoveDiscussionMemberCallback extends ResultCallback {
    final RemoveDiscussionMemberTask task;

    RemoveDiscussionMemberCallback(RemoveDiscussionMemberTask removeTask) {
        this.task = removeTask;
    }

    @Override
    public void onSuccess(Object result) {
        this.task.rm.notifyMemberRemoved(2, this.task.groupId, this.task.userId);
        this.task.cb.onSuccess(result);
        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
