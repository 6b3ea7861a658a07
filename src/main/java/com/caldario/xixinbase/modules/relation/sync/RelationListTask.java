/*
 * Each execute sends searchGroupsByArea with the stored area code, period and search text and a
 * fresh RelationListCallback, which reports back and releases the key. Nothing is sent until
 * execute is called. The int passed to the constructor goes to RelationTask, and the other values
 * are kept unchanged.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Keeps areaCode, period and searchText for a single searchGroupsByArea call. No local state
 * changes on success.
 */
class RelationListTask extends RelationTask {
    final RelationManager rm;
    final int areaCode;
    final int period;
    final String searchText;
    final ResultCallback cb;
    final String key;

    RelationListTask(RelationManager manager, int taskType, int areaCode, int period, String searchText, ResultCallback callback, String key) {
        super(taskType);
        this.rm = manager;
        this.areaCode = areaCode;
        this.period = period;
        this.searchText = searchText;
        this.cb = callback;
        this.key = key;
    }

    @Override
    public void execute() {
        RelationApi.searchGroupsByArea(this.areaCode, this.period, this.searchText, new RelationListCallback(this));
    }
}
