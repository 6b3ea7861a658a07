package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * The caller's callback goes straight to fetchGroupList. No request key is kept, so nothing here
 * finishes or fails a request.
 */
class MyGroupListTask extends RelationTask {
    final RelationManager rm;
    final ResultCallback cb;

    MyGroupListTask(RelationManager manager, int taskType, ResultCallback callback) {
        super(taskType);
        this.rm = manager;
        this.cb = callback;
    }

    @Override
    public void execute() {
        RelationApi.fetchGroupList(this.cb);
    }
}
