package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class QuitGroupCallback
        extends ResultCallback
{
    final QuitGroupTask task;

    QuitGroupCallback(QuitGroupTask paramGroupDeleteSyncTask)
    {
        this.task= paramGroupDeleteSyncTask;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        this.task.callback.onFailure(paramInt, paramObject);
        this.task.owner.failTask(this.task.key3, paramInt);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        // Group type is fixed at 1 whatever the request; the owner is notified, then the caller,
        // then key3 is released.
        this.task.owner.notifyGroupDeleted(1, this.task.groupId);
        this.task.callback.onSuccess(paramObject);
        this.task.owner.finishTask(this.task.key3);
    }
}
