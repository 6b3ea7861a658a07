/*
 * Writes a new name, tag and notice for a group through RelationDB, and refreshes listeners of the
 * group's type only when the write reports success.
 */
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

    GroupUpdateTask(RelationManager owner, int type, long groupId, String groupName, String groupTag, String groupNotice)
    {
        this.owner= owner;
        this.type= type;
        this.groupId= groupId;
        this.groupName= groupName;
        this.groupTag= groupTag;
        this.groupNotice= groupNotice;
    }

    @Override
    public void run()
    {
        boolean bool = RelationDB.getInstance().modifyGroup(this.type, this.groupId, this.groupName, this.groupTag, this.groupNotice);
        // A false result from modifyGroup skips the refresh, so nothing is announced for an update
        // that did not apply.
        if(bool)
            this.owner.dispatchRefresh(this.type);
    }
}
