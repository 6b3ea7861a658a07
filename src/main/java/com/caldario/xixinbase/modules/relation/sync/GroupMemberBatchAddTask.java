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

    GroupMemberBatchAddTask(RelationManager paramRelationManager, List paramList, int paramInt, long paramLong)
    {
        this.owner= paramRelationManager;
        this.members= paramList;
        this.type= paramInt;
        this.groupId= paramLong;
    }

    @Override
    public void run()
    {
        // Members are added one call at a time; every element must be a UserInfo, since each is
        // cast.
        Iterator localIterator = this.members.iterator();
        while (localIterator.hasNext())
        {
            UserInfo localUserInfo = (UserInfo)localIterator.next();
            RelationDB.getInstance().addMember(this.type, this.groupId, localUserInfo);
        }
        // One refresh for the whole batch, sent even when the list is empty.
        this.owner.dispatchRefresh(this.type);
    }
}
