package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class DeleteFriendTask
        extends RelationTask
{
    final RelationManager owner;
    final int userId;
    final ResultCallback callback;
    final String key;

    /**
     * The first int goes to RelationTask; the second is the user id passed to the request and later
     * to notifyMemberRemoved.
     */
    DeleteFriendTask(RelationManager owner, int priority, int userId, ResultCallback callback, String key)
    {
        super(priority);
        this.owner= owner;
        this.userId= userId;
        this.callback= callback;
        this.key= key;
    }

    @Override
    public void execute()
    {
        RelationApi.deleteFriend(this.userId, new DeleteFriendCallback(this));
    }
}
