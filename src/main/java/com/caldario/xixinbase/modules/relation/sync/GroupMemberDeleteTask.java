package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.RelationDB;

class GroupMemberDeleteTask
        implements Runnable
{
    final RelationManager owner;
    final int type;
    final long groupId;
    final int memberId;

    GroupMemberDeleteTask(RelationManager paramRelationManager, int paramInt1, long paramLong, int paramInt2)
    {
        this.owner= paramRelationManager;
        this.type= paramInt1;
        this.groupId= paramLong;
        this.memberId= paramInt2;
    }

    @Override
    public void run()
    {
        RelationDB.getInstance().deleteMember(this.type, this.groupId, this.memberId);
        // The refresh is dispatched only after the delete call returns, directly from this thread
        // rather than posted.
        this.owner.dispatchRefresh(this.type);
    }
}
