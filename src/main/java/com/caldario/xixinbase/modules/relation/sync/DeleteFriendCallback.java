/*
 * Completes a DeleteFriendTask: success notifies the owner, forwards the result and calls
 * finishTask with the key; failure calls failTask with the key and code.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class DeleteFriendCallback
        extends ResultCallback
{
    final DeleteFriendTask task;

    DeleteFriendCallback(DeleteFriendTask task)
    {
        this.task= task;
    }

    @Override
    public void onFailure(int code, Object result)
    {
        // Here failTask comes before the caller's onFailure.
        this.task.owner.failTask(this.task.key, code);
        this.task.callback.onFailure(code, result);
    }

    @Override
    public void onSuccess(Object result)
    {
        this.task.owner.notifyMemberRemoved(5, 3L, this.task.userId);
        this.task.callback.onSuccess(result);
        this.task.owner.finishTask(this.task.key);
    }
}
