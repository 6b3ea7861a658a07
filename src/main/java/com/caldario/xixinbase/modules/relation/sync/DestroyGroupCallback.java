package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class DestroyGroupCallback
        extends ResultCallback
{
    final DestroyGroupTask task;

    DestroyGroupCallback(DestroyGroupTask paramGroupModifyTask)
    {
        this.task= paramGroupModifyTask;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        this.task.callback.onFailure(paramInt, paramObject);
        this.task.owner.failTask(this.task.key5, paramInt);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        // Same flow as QuitGroupCallback: group type fixed at 1, owner notified before the
        // caller, key5 released last.
        this.task.owner.notifyGroupDeleted(1, this.task.groupId);
        this.task.callback.onSuccess(paramObject);
        this.task.owner.finishTask(this.task.key5);
    }
}
