/*
 * Queued request that fetches the friend list, passing the caller's callback straight to
 * fetchFriendList; with no key kept, nothing here finishes or fails a request.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class FriendListTask
        extends RelationTask
{
    final RelationManager owner;
    final ResultCallback callback;

    FriendListTask(RelationManager owner, int priority, ResultCallback callback)
    {
        // The priority int goes to RelationTask.
        super(priority);
        this.owner= owner;
        this.callback= callback;
    }

    @Override
    public void execute()
    {
        RelationApi.fetchFriendList(this.callback);
    }
}
