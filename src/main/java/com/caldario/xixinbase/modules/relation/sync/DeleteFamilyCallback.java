package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class DeleteFamilyCallback
        extends ResultCallback
{
    final DeleteFamilyTask task;

    DeleteFamilyCallback(DeleteFamilyTask paramGroupMemberInviteTask)
    {
        this.task= paramGroupMemberInviteTask;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        // The caller hears of the failure before key2 is released.
        this.task.callback.onFailure(paramInt, paramObject);
        this.task.owner.failTask(this.task.key2, paramInt);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        // Uses 9 and 2L, as FamilyAddedCallback does; key2 is released only after the caller's
        // onSuccess returns.
        this.task.owner.notifyMemberRemoved(9, 2L, this.task.type);
        this.task.callback.onSuccess(paramObject);
        this.task.owner.finishTask(this.task.key2);
    }
}
