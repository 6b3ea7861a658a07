package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Keeps getType, type and areaId for a single searchGroupsByArea call. No local state changes on
 * success.
 */
class RelationListTask extends RelationTask {
    final RelationManager rm;
    final int getType;
    final int type;
    final String areaId;
    final ResultCallback cb;
    final String key;

    RelationListTask(RelationManager manager, int taskType, int getType, int type, String areaId, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.getType = getType;
        this.type = type;
        this.areaId = areaId;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        // All three filters go to the request as they are.
        RelationApi.searchGroupsByArea(this.getType, this.type, this.areaId, new RelationListCallback(this));
    }
}
