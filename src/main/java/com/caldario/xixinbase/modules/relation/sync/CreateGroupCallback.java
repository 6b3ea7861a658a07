package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class CreateGroupCallback
        extends ResultCallback
{
    final CreateGroupTask task;

    CreateGroupCallback(CreateGroupTask paramGroupTypeUpdateTask)
    {
        this.task= paramGroupTypeUpdateTask;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        this.task.callback.onFailure(paramInt, paramObject);
        this.task.owner.failTask(this.task.key, paramInt);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        // The success payload must be a GroupInfo; the cast throws otherwise.
        GroupInfo localGroupInfo = (GroupInfo)paramObject;
        // The type is set before notifyGroupJoined so the owner sees type 1; the caller then
        // receives this same object.
        localGroupInfo.setQunType(1);
        this.task.owner.notifyGroupJoined(localGroupInfo, this.task.callback);
        this.task.callback.onSuccess(paramObject);
        this.task.owner.finishTask(this.task.key);
    }
}
