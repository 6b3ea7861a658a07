/*
 * Finishes a create-group request. The returned GroupInfo is tagged with qun type 1 and passed to
 * the manager's notifyGroupJoined before the caller's onSuccess. The key is finished last.
 * Failures report the code and fail the key.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class CreateGroupCallback
        extends ResultCallback
{
    final CreateGroupTask task;

    CreateGroupCallback(CreateGroupTask task)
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
        GroupInfo groupInfo = (GroupInfo)result;
        // groupInfo and result are the same object, so the caller's onSuccess also sees the qun
        // type set here.
        groupInfo.setQunType(1);
        this.task.owner.notifyGroupJoined(groupInfo, this.task.callback);
        this.task.callback.onSuccess(result);
        this.task.owner.finishTask(this.task.key);
    }
}
