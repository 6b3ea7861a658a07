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

    GroupMemberAddTask(RelationManager paramRelationManager, int paramInt, long paramLong, UserInfo paramUserInfo)
    {
        this.owner= paramRelationManager;
        this.type= paramInt;
        this.groupId= paramLong;
        this.member= paramUserInfo;
    }

    @Override
    public void run()
    {
        RelationDB.getInstance().addMember(this.type, this.groupId, this.member);
        // The refresh follows the insert so listeners read the updated table; dispatchRefresh is
        // called from this thread, not posted.
        this.owner.dispatchRefresh(this.type);
    }
}
