/*
 * Completes an add-members request. On success it starts a member sync for the group with the
 * realUsers list, passes the result to the caller and then finishes the task key. On failure it
 * reports the code and fails the key.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class AddGroupMembersCallback extends ResultCallback {
    final AddGroupMembersTask task;

    AddGroupMembersCallback(AddGroupMembersTask addTask) {
        this.task = addTask;
    }

    @Override
    public void onSuccess(Object result) {
        this.task.rm.asyncSyncMembers(2, this.task.groupId, this.task.realUsers);
        this.task.cb.onSuccess(result);

        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);

        this.task.rm.failTask(this.task.key, code);
    }
}
