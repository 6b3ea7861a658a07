package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

/**
 * Completes a GroupExitTask. The group is removed locally before the caller is told, and the
 * request key is released last on both paths.
 */
class RelationForwardCallback extends ResultCallback {
    final GroupExitTask task;

    RelationForwardCallback(GroupExitTask exitTask) {
        this.task = exitTask;
    }

    @Override
    public void onSuccess(Object result) {
        GroupExitTask exitTask = this.task;
        exitTask.rm.notifyGroupDeleted(2, exitTask.groupId);
        this.task.cb.onSuccess(result);
        RelationManager.finishRequest(this.task.rm, this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        RelationManager.failRequest(this.task.rm, this.task.key, code);
    }
}
