/*
 * Loads the full stored info for one user from RelationDB on the thread that runs it. It then
 * posts a UserInfoPostTask to the owner's handler, so the callback receives the result there.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class UserInfoQueryTask
        implements Runnable
{
    final RelationManager owner;
    final int userId;
    final ResultCallback callback;

    UserInfoQueryTask(RelationManager owner, int userId, ResultCallback callback)
    {
        this.owner= owner;
        this.userId= userId;
        this.callback= callback;
    }

    @Override
    public void run()
    {
        BaseUserInfo baseUserInfo = RelationDB.getInstance().queryUserInfoAll(this.userId);
        this.owner.handler.post(new UserInfoPostTask(this, baseUserInfo));
    }
}
