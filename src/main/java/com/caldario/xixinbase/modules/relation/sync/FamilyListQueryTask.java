/*
 * Reads the family list for a user and type from RelationDB on whichever thread runs it. It then
 * posts a FamilyListPostTask to the owner's handler, so the callback's onSuccess runs on the
 * handler's thread rather than the querying one.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class FamilyListQueryTask
        implements Runnable
{
    final RelationManager owner;
    final int userId;
    final int type;
    final ResultCallback callback;

    FamilyListQueryTask(RelationManager owner, int userId, int type, ResultCallback callback)
    {
        this.owner= owner;
        this.userId= userId;
        this.type= type;
        this.callback= callback;
    }

    @Override
    public void run()
    {
        List list = RelationDB.getInstance().queryFamilys(this.userId, this.type);
        this.owner.handler.post(new FamilyListPostTask(this, list));
    }
}
