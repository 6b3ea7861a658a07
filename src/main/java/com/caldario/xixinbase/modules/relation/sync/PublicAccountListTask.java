/*
 * Fetches the followed public accounts through a queued task whose result goes straight to the
 * caller's callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued at the given priority; execute only hands callback to
 * RelationApi.fetchFollowedPublicAccounts.
 */
class PublicAccountListTask extends RelationTask
{
    /**
     * No key is held, unlike the keyed tasks, so nothing calls finishTask or failTask when the
     * request ends.
     */
    final RelationManager owner;
    final ResultCallback callback;

    PublicAccountListTask(RelationManager owner, int priority, ResultCallback callback)
    {
        super(priority);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void execute()
    {
        RelationApi.fetchFollowedPublicAccounts(callback);
    }
}
