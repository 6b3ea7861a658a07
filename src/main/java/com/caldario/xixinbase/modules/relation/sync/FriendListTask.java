package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class FriendListTask
        extends RelationTask
{
    final RelationManager owner;
    final ResultCallback callback;

    FriendListTask(RelationManager paramRelationManager, int paramInt, ResultCallback paramResultCallback)
    {
        super(paramInt);
        this.owner= paramRelationManager;
        this.callback= paramResultCallback;
    }

    @Override
    public void execute()
    {
        // The caller's callback goes straight to the request, so no owner notification and no key
        // release follow.
        RelationApi.fetchFriendList(this.callback);
    }
}
