/*
 * Wraps one group-by-type fetch in a RelationTask object so the request is held until the task
 * runs, not issued when it is built.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued at the given priority; execute only forwards group, needCallback and callback to
 * RelationApi.fetchGroupByType.
 */
class FetchGroupByTypeTask extends RelationTask
{
    final RelationManager owner;
    final GroupInfo group;
    final boolean needCallback;
    final ResultCallback callback;

    FetchGroupByTypeTask(RelationManager owner, int priority, GroupInfo group, boolean needCallback, ResultCallback callback)
    {
        super(priority);
        this.owner = owner;
        this.group = group;
        this.needCallback = needCallback;
        this.callback = callback;
    }

    @Override
    public void execute()
    {
        // Runs on whatever thread executes the task; results reach the caller only through
        // callback, not through a return value.
        RelationApi.fetchGroupByType(group, needCallback, callback);
    }
}
