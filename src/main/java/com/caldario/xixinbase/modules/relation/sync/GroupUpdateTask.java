package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.RelationDB;

class GroupUpdateTask
        implements Runnable
{
    final RelationManager owner;
    final int type;
    final long groupId;
    final String groupName;
    final String groupTag;
    final String groupNotice;

    GroupUpdateTask(RelationManager paramRelationManager, int paramInt, long paramLong, String paramString1, String paramString2, String paramString3)
    {
        this.owner= paramRelationManager;
        this.type= paramInt;
        this.groupId= paramLong;
        this.groupName= paramString1;
        this.groupTag= paramString2;
        this.groupNotice= paramString3;
    }

    @Override
    public void run()
    {
        // A false result from modifyGroup skips the refresh, so listeners are only told when the
        // update reports success.
        boolean bool = RelationDB.getInstance().modifyGroup(this.type, this.groupId, this.groupName, this.groupTag, this.groupNotice);
        if(bool)
            this.owner.dispatchRefresh(this.type);
    }
}
