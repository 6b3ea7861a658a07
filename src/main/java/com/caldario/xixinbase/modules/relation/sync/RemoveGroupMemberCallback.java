package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class RemoveGroupMemberCallback
        extends ResultCallback
{
    final RemoveGroupMemberTask task;

    RemoveGroupMemberCallback(RemoveGroupMemberTask paramGroupMemberRoleTask)
    {
        this.task= paramGroupMemberRoleTask;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        this.task.callback.onFailure(paramInt, paramObject);
        this.task.owner.failTask(this.task.key4, paramInt);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        this.task.owner.notifyMemberRemoved(1, this.task.groupId, this.task.type);
        // Unlike the sibling callbacks, this one also dispatches a refresh for type 1 before
        // telling the caller; key4 is released last.
        this.task.owner.dispatchRefresh(1);
        this.task.callback.onSuccess(paramObject);
        this.task.owner.finishTask(this.task.key4);
    }
}
