/*
 * Fetches one group's info through RelationApi.getGroupInfo. GroupInfoCallback applies it to local
 * state and finishes the key. Nothing is sent until execute is called, and each call sends a new
 * request with a fresh callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class GroupInfoTask extends RelationTask {
    final RelationManager rm;
    final long groupId;
    final ResultCallback cb;
    final String key;

    GroupInfoTask(RelationManager manager, int taskType, long groupId, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.groupId = groupId;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationApi.getGroupInfo(this.groupId, new GroupInfoCallback(this));
    }
}
