/*
 * Asks RelationDB.isUserSomeRoleInGroup about userId, roles and the group given by groupType and
 * groupId. It then posts the boolean through the owner's handler, so NotifyFlagTask delivers it on
 * that handler's thread.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class SomeRoleCheckRunnable implements Runnable
{
    final RelationManager owner;
    final int groupType;
    final int userId;
    final long groupId;
    final int[] roles;
    final ResultCallback callback;

    SomeRoleCheckRunnable(RelationManager owner, int groupType, int userId, long groupId, int[] roles, ResultCallback callback)
    {
        this.owner = owner;
        this.groupType = groupType;
        this.userId = userId;
        this.groupId = groupId;
        this.roles = roles;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // The database query runs on the thread executing this runnable; only the result goes to
        // the handler.
        boolean flag = RelationDB.getInstance().isUserSomeRoleInGroup(this.groupType, this.userId, this.groupId, this.roles);
        // NotifyFlagTask receives this runnable, so it can reach callback through it.
        this.owner.handler.post(new NotifyFlagTask(this, flag));
    }
}
