package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class DeleteFamilyCallback
        extends ResultCallback
{
    final DeleteFamilyTask task;

    DeleteFamilyCallback(DeleteFamilyTask task)
    {
        this.task= task;
    }

    @Override
    public void onFailure(int code, Object result)
    {
        // The caller hears of the failure before the key is released.
        this.task.callback.onFailure(code, result);
        this.task.owner.failTask(this.task.key, code);
    }

    @Override
    public void onSuccess(Object result)
    {
        // Uses 9 and 2L, as FamilyAddedCallback does; the key is released only after the caller's
        // onSuccess returns.
        this.task.owner.notifyMemberRemoved(9, 2L, this.task.userId);
        this.task.callback.onSuccess(result);
        this.task.owner.finishTask(this.task.key);
    }
}
