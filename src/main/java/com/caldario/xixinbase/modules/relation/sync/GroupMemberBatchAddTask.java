/*
 * Adds each user in the list to one group in RelationDB, with one addMember call apiece, then
 * refreshes the type once rather than after each member.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.Iterator;
import java.util.List;

class GroupMemberBatchAddTask
        implements Runnable
{
    final RelationManager owner;
    final List members;
    final int type;
    final long groupId;

    GroupMemberBatchAddTask(RelationManager owner, List members, int type, long groupId)
    {
        this.owner= owner;
        this.members= members;
        this.type= type;
        this.groupId= groupId;
    }

    @Override
    public void run()
    {
        // A null list throws here before any write, while an empty list writes nothing but still
        // triggers the refresh.
        Iterator iterator = this.members.iterator();
        while (iterator.hasNext())
        {
            UserInfo userInfo = (UserInfo)iterator.next();
            RelationDB.getInstance().addMember(this.type, this.groupId, userInfo);
        }
        this.owner.dispatchRefresh(this.type);
    }
}
