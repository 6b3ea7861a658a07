/*
 * Adds one member to a group of the given type in RelationDB, then asks the owner to refresh that
 * type so listeners reload it.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class GroupMemberAddTask
        implements Runnable
{
    final RelationManager owner;
    final int type;
    final long groupId;
    final UserInfo member;

    GroupMemberAddTask(RelationManager owner, int type, long groupId, UserInfo member)
    {
        this.owner= owner;
        this.type= type;
        this.groupId= groupId;
        this.member= member;
    }

    @Override
    public void run()
    {
        RelationDB.getInstance().addMember(this.type, this.groupId, this.member);
        // The refresh runs after the write, on the same thread.
        this.owner.dispatchRefresh(this.type);
    }
}
