/*
 * Loads users for a type, group id and role set from RelationDB on the running thread. It then
 * posts a UserRoleResultRunnable to the owner's handler, which passes the list to
 * callback.onSuccess on the handler's thread.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class UserRoleQueryRunnable implements Runnable
{
    final RelationManager owner;
    final int type;
    final long groupId;
    final int[] roles;
    /**
     * callback must be non-null, because UserRoleResultRunnable calls it without a check.
     */
    final ResultCallback callback;

    UserRoleQueryRunnable(RelationManager owner, int type, long groupId, int[] roles, ResultCallback callback)
    {
        this.owner = owner;
        this.type = type;
        this.groupId = groupId;
        this.roles = roles;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<UserInfo> datas = RelationDB.getInstance().queryUserInfoByUserRole(this.type, this.groupId, this.roles);
        this.owner.handler.post(new UserRoleResultRunnable(this, datas));
    }
}
