package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class RandomUserQueryTask
        implements Runnable
{
    final RelationManager owner;
    final int userId;
    final int[] userIds;
    final ResultCallback callback;

    RandomUserQueryTask(RelationManager paramRelationManager, int paramInt, int[] paramArrayOfInt, ResultCallback paramResultCallback)
    {
        this.owner= paramRelationManager;
        this.userId= paramInt;
        this.userIds= paramArrayOfInt;
        this.callback= paramResultCallback;
    }

    @Override
    public void run()
    {
        // The array is held by reference, so changes the caller makes before run() are seen by
        // this query.
        List<UserInfo> localList = RelationDB.getInstance().queryRandomUserInfo(this.userId, this.userIds);
        this.owner.handler.post(new RandomUserPostTask(this, localList));
    }
}
