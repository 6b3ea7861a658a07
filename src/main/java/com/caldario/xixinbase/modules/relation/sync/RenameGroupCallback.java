/*
 * Completes a RenameGroupTask: success updates the stored group info, then answers the caller and
 * finishes the key; failure answers the caller before failTask.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class RenameGroupCallback extends ResultCallback {
    final RenameGroupTask task;

    RenameGroupCallback(RenameGroupTask renameTask) {
        this.task = renameTask;
    }

    @Override
    public void onSuccess(Object result) {
        // Only the name is supplied; both later arguments are null.
        this.task.rm.updateGroupInfo(2, this.task.groupId, this.task.groupName, null, null);
        this.task.cb.onSuccess(result);
        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
