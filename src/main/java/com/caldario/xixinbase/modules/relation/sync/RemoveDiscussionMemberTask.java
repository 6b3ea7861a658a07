package com.caldario.xixinbase.modules.relation.sync;

import android.app.Activity;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Request task whose result goes through RemoveDiscussionMemberCallback, which removes userId from
 * the discussion groupId. It keeps the manager and key so that callback can finish or fail the
 * request.
 */
class RemoveDiscussionMemberTask extends RelationTask {
    final RelationManager rm;
    final Activity act;
    final long groupId;
    final int userId;
    final ResultCallback cb;
    final String key;

    RemoveDiscussionMemberTask(RelationManager manager, int taskType, Activity activity, long groupId, int userId, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.act = activity;
        this.groupId = groupId;
        this.userId = userId;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        // userId is passed both to the request and to the later local removal, so the two
        // always use the same value.
        RelationApi.removeDiscussionMember(this.act, this.groupId, this.userId, new RemoveDiscussionMemberCallback(this));
    }
}
