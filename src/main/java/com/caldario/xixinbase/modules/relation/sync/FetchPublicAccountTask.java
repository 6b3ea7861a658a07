/*
 * Holds one public-account fetch, for a tracker type and a single account id, as a RelationTask
 * that issues the request only when executed.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued at the given priority; execute only passes type, accountId, needCallback and callback
 * to RelationApi.fetchPublicAccount.
 */
class FetchPublicAccountTask extends RelationTask
{
    final RelationManager owner;
    final int type;
    /**
     * accountId selects the single account whose details are fetched.
     */
    final long accountId;
    final boolean needCallback;
    final ResultCallback callback;

    FetchPublicAccountTask(RelationManager owner, int priority, int type, long accountId, boolean needCallback, ResultCallback callback)
    {
        super(priority);
        this.owner = owner;
        this.type = type;
        this.accountId = accountId;
        this.needCallback = needCallback;
        this.callback = callback;
    }

    @Override
    public void execute()
    {
        // Runs on whatever thread executes the task; results reach the caller only through
        // callback.
        RelationApi.fetchPublicAccount(this.type, this.accountId, this.needCallback, this.callback);
    }
}
