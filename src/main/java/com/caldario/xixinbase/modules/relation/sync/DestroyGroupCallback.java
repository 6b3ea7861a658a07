package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class DestroyGroupCallback
        extends ResultCallback
{
    final DestroyGroupTask task;

    DestroyGroupCallback(DestroyGroupTask task)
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
        // Same flow as QuitGroupCallback: group type fixed at 1, owner notified before the
        // caller, the key released last.
        this.task.owner.notifyGroupDeleted(1, this.task.groupId);
        this.task.callback.onSuccess(result);
        this.task.owner.finishTask(this.task.key);
    }
}
