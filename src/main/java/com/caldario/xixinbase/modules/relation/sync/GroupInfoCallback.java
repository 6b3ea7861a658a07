/*
 * Handles the group-info reply. The group id, name and avatar from the returned GroupInfo go to
 * updateGroupInfo with 1 as the first argument. The same object goes to the caller, then the key
 * is finished. The class-info path works the same way but passes 4 and the class fields.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class GroupInfoCallback extends ResultCallback {
    final GroupInfoTask task;

    GroupInfoCallback(GroupInfoTask infoTask) {
        this.task = infoTask;
    }

    @Override
    public void onSuccess(Object result) {
        GroupInfo info = (GroupInfo) result;
        RelationManager manager = this.task.rm;
        manager.updateGroupInfo(1, info.getGroupId().longValue(), info.getGroupName(), info.getGroupAvatar(), null);
        this.task.cb.onSuccess(info);
        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
