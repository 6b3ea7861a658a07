package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Requests discussion info. DiscussionInfoCallback then stores it with qunType forced to 2.
 */
class DiscussionInfoTask extends RelationTask {
    final RelationManager rm;
    final long groupId;
    final ResultCallback cb;
    final String key;

    DiscussionInfoTask(RelationManager manager, int taskType, long groupId, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.groupId = groupId;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        // The info comes back to DiscussionInfoCallback, which stores it off the callback thread.
        RelationApi.getDiscussionInfo(this.groupId, new DiscussionInfoCallback(this));
    }
}
