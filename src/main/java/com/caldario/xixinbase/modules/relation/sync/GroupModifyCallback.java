package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class GroupModifyCallback
        extends ResultCallback
{
    final GroupModifyTask task;

    GroupModifyCallback(GroupModifyTask paramGroupModifyTask)
    {
        this.task= paramGroupModifyTask;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        this.task.callback.onFailure(paramInt, paramObject);
        this.task.owner.fetchKeyedWithType(this.task.key5, paramInt);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        // Same flow as GroupDeleteSyncCallback: group type fixed at 1, owner notified before the
        // caller, key5 released last.
        this.task.owner.notifyGroupDeleted(1, this.task.groupId);
        this.task.callback.onSuccess(paramObject);
        this.task.owner.fetchByKey(this.task.key5);
    }
}
