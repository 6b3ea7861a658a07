/*
 * Queued rename of a group: execute sends the name through renameGroup, and RenameGroupCallback
 * uses this task's fields to update local info, answer cb and finish or fail key.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Stores groupId and groupName for the request and for the local update that RenameGroupCallback
 * makes afterwards.
 */
class RenameGroupTask extends RelationTask {
    /**
     * rm and key let the callback finish or fail this request once it returns.
     */
    final RelationManager rm;
    /**
     * The Activity is passed to renameGroup.
     */
    final Activity act;
    final long groupId;
    final String groupName;
    final ResultCallback cb;
    final String key;

    RenameGroupTask(RelationManager manager, int taskType, Activity activity, long groupId, String groupName, ResultCallback callback, String key) {
        // taskType is passed to RelationTask.
        super(taskType);
        this.rm = manager;
        this.act = activity;
        this.groupId = groupId;
        this.groupName = groupName;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationApi.renameGroup(this.act, this.groupId, this.groupName, new RenameGroupCallback(this));
    }
}
