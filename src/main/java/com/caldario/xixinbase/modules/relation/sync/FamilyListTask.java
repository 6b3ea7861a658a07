/*
 * Queued request that fetches the family list; the caller's callback is handed straight to
 * fetchFamilyList, so no key is finished or failed here.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class FamilyListTask
        extends RelationTask
{
    final RelationManager owner;
    final ResultCallback callback;

    FamilyListTask(RelationManager owner, int priority, ResultCallback callback)
    {
        // The priority int is handed to RelationTask.
        super(priority);
        this.owner= owner;
        this.callback= callback;
    }

    @Override
    public void execute()
    {
        RelationApi.fetchFamilyList(this.callback);
    }
}
