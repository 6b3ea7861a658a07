/*
 * Handles the class-info reply. The class id, name and avatar from the returned GroupInfo go to
 * the manager's updateGroupInfo with 4 as the first argument, and the same object goes to the
 * caller. The key is then finished. Failure forwards the code and fails the key.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class ClassInfoCallback extends ResultCallback {
    final ClassInfoTask task;

    ClassInfoCallback(ClassInfoTask infoTask) {
        this.task = infoTask;
    }

    @Override
    public void onSuccess(Object result) {
        GroupInfo info = (GroupInfo) result;
        RelationManager manager = this.task.rm;
        // getClassId() is unboxed with longValue(), so a reply without a class id throws here
        // before the caller is told.
        manager.updateGroupInfo(4, info.getClassId().longValue(), info.getClassName(), info.getClassAvatar(), null);
        this.task.cb.onSuccess(info);
        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
