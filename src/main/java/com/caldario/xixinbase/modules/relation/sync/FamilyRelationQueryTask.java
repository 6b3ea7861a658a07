/*
 * Looks up the stored family relation between a user and a target in RelationDB on the thread that
 * runs it. It then posts a FamilyRelationPostTask to the owner's handler, so the callback receives
 * the int result on the handler's thread.
 */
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

    FamilyRelationQueryTask(RelationManager owner, int userId, int targetId, ResultCallback callback)
    {
        this.owner= owner;
        this.userId= userId;
        this.targetId= targetId;
        this.callback= callback;
    }

    @Override
    public void run()
    {
        int relation = RelationDB.getInstance().queryFamilyRelation(this.userId, this.targetId);
        this.owner.handler.post(new FamilyRelationPostTask(this, relation));
    }
}
