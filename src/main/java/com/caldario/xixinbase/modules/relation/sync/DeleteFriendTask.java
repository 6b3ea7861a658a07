package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class DeleteFriendTask
        extends RelationTask
{
    final RelationManager owner;
    final int type;
    final ResultCallback callback;
    final String key;

    /**
     * The first int goes to RelationTask; the second is the type passed to the request and later
     * to notifyMemberRemoved.
     */
    DeleteFriendTask(RelationManager paramRelationManager, int paramInt1, int paramInt2, ResultCallback paramResultCallback, String paramString)
    {
        super(paramInt1);
        this.owner= paramRelationManager;
        this.type= paramInt2;
        this.callback= paramResultCallback;
        this.key= paramString;
    }

    @Override
    public void execute()
    {
        RelationApi.deleteFriend(this.type, new DeleteFriendCallback(this));
    }
}
