package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class FamilyRelationQueryTask
        implements Runnable
{
    final RelationManager owner;
    final int userId;
    final int targetId;
    final ResultCallback callback;

    FamilyRelationQueryTask(RelationManager paramRelationManager, int paramInt1, int paramInt2, ResultCallback paramResultCallback)
    {
        this.owner= paramRelationManager;
        this.userId= paramInt1;
        this.targetId= paramInt2;
        this.callback= paramResultCallback;
    }

    @Override
    public void run()
    {
        int i = RelationDB.getInstance().queryFamilyRelation(this.userId, this.targetId);
        // The int result is captured in the post task so the callback runs on the owner's handler,
        // not the querying thread.
        FamilyRelationPostTask localPostTask = new FamilyRelationPostTask(this, i);
        this.owner.handler.post(localPostTask);
    }
}
