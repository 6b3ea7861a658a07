package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.RelationDB;

class GroupDeleteTask
        implements Runnable
{
    final RelationManager owner;
    final int type;
    final long groupId;

    GroupDeleteTask(RelationManager paramRelationManager, int paramInt, long paramLong)
    {
        this.owner= paramRelationManager;
        this.type= paramInt;
        this.groupId= paramLong;
    }

    @Override
    public void run()
    {
        // Both the group row and its detail rows are removed before the refresh is sent.
        RelationDB.getInstance().deleteGroupInfo(this.type, this.groupId);
        RelationDB.getInstance().deleteGroupDetail(this.type, this.groupId);
        this.owner.dispatchRefresh(this.type);
    }
}
