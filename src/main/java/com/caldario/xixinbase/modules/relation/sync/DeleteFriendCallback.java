package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class DeleteFriendCallback
        extends ResultCallback
{
    final DeleteFriendTask task;

    DeleteFriendCallback(DeleteFriendTask paramGroupDetailSyncTask)
    {
        this.task= paramGroupDetailSyncTask;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        // On failure the key is released before the caller is told.
        this.task.owner.failTask(this.task.key, paramInt);
        this.task.callback.onFailure(paramInt, paramObject);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        // On success the order is owner notification, then the caller, then key release.
        this.task.owner.notifyMemberRemoved(5, 3L, this.task.type);
        this.task.callback.onSuccess(paramObject);
        this.task.owner.finishTask(this.task.key);
    }
}
