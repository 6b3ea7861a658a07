/*
 * Removes a group's stored info and its detail rows for the given type, then asks the owner to
 * refresh that type.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.RelationDB;

class GroupDeleteTask
        implements Runnable
{
    final RelationManager owner;
    final int type;
    final long groupId;

    GroupDeleteTask(RelationManager owner, int type, long groupId)
    {
        this.owner= owner;
        this.type= type;
        this.groupId= groupId;
    }

    @Override
    public void run()
    {
        RelationDB.getInstance().deleteGroupInfo(this.type, this.groupId);
        RelationDB.getInstance().deleteGroupDetail(this.type, this.groupId);
        // The refresh comes after both deletes, so listeners that reload see the group gone from
        // both tables.
        this.owner.dispatchRefresh(this.type);
    }
}
