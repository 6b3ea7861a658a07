/*
 * Asks RelationDB for random user info using the count and types, on whatever thread runs it. It
 * then posts a RandomUserPostTask to the owner's handler, so the callback receives the list on the
 * handler's thread.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class RandomUserQueryTask
        implements Runnable
{
    final RelationManager owner;
    final int count;
    final int[] types;
    final ResultCallback callback;

    RandomUserQueryTask(RelationManager owner, int count, int[] types, ResultCallback callback)
    {
        this.owner= owner;
        this.count= count;
        this.types= types;
        this.callback= callback;
    }

    @Override
    public void run()
    {
        List<UserInfo> list = RelationDB.getInstance().queryRandomUserInfo(this.count, this.types);
        this.owner.handler.post(new RandomUserPostTask(this, list));
    }
}
