/*
 * Fetches class info through RelationApi.getClassInfoById, passing groupId as the id to look up.
 * ClassInfoCallback applies the result locally and releases the key. Each execute sends a new
 * request with a new callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class ClassInfoTask extends RelationTask {
    final RelationManager rm;
    final long groupId;
    final ResultCallback cb;
    final String key;

    ClassInfoTask(RelationManager manager, int taskType, long groupId, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.groupId = groupId;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationApi.getClassInfoById(this.groupId, new ClassInfoCallback(this));
    }
}
