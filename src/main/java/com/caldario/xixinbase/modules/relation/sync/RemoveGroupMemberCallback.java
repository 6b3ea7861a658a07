package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class RemoveGroupMemberCallback
        extends ResultCallback
{
    final RemoveGroupMemberTask task;

    RemoveGroupMemberCallback(RemoveGroupMemberTask task)
    {
        this.task= task;
    }

    @Override
    public void onFailure(int code, Object result)
    {
        this.task.callback.onFailure(code, result);
        this.task.owner.failTask(this.task.key, code);
    }

    @Override
    public void onSuccess(Object result)
    {
        this.task.owner.notifyMemberRemoved(1, this.task.groupId, this.task.userId);
        // Unlike the sibling callbacks, this one also dispatches a refresh for type 1 before
        // telling the caller; the key is released last.
        this.task.owner.dispatchRefresh(1);
        this.task.callback.onSuccess(result);
        this.task.owner.finishTask(this.task.key);
    }
}
