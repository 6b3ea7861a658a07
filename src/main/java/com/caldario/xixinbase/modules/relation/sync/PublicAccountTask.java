/*
 * Loads one public account by id through RelationRequests.loadPublicAccount. Completion, including
 * finishTask, is deferred to the manager's handler through the runnables that
 * PublicAccountCallback starts.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationRequests;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class PublicAccountTask extends RelationTask {
    final RelationManager rm;
    final long id;
    final ResultCallback cb;
    final String key;

    PublicAccountTask(RelationManager manager, int taskType, long id, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.id = id;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationRequests.loadPublicAccount(this.id, new PublicAccountCallback(this));
    }
}
