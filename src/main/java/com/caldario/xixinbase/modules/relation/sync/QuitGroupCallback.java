package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class QuitGroupCallback
        extends ResultCallback
{
    final QuitGroupTask task;

    QuitGroupCallback(QuitGroupTask task)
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
        // Group type is fixed at 1 whatever the request; the owner is notified, then the caller,
        // then the key is released.
        this.task.owner.notifyGroupDeleted(1, this.task.groupId);
        this.task.callback.onSuccess(result);
        this.task.owner.finishTask(this.task.key);
    }
}
