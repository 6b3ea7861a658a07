/*
 * Holds the inputs of one add-members request and sends them through RelationApi.addGroupMembers
 * with a fresh AddGroupMembersCallback. Only userIds goes to the server. realUsers is kept for the
 * callback, which hands it to asyncSyncMembers after success. The key is what the manager finishes
 * or fails once the reply arrives.
 */
package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.List;

class AddGroupMembersTask extends RelationTask {
    final RelationManager rm;
    final Activity act;
    final long groupId;
    final String userIds;
    final List realUsers;
    final ResultCallback cb;
    final String key;

    AddGroupMembersTask(RelationManager manager, int taskType, Activity activity, long groupId, String userIds, List realUsers, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.act = activity;
        this.groupId = groupId;
        this.userIds = userIds;
        this.realUsers = realUsers;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationApi.addGroupMembers(this.act, this.groupId, this.userIds, new AddGroupMembersCallback(this));
    }
}
