/*
 * Removes one member, by id, from a group of the given type in RelationDB and then asks the owner
 * to refresh that type.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.RelationDB;

class GroupMemberDeleteTask
        implements Runnable
{
    final RelationManager owner;
    final int type;
    final long groupId;
    final int memberId;

    GroupMemberDeleteTask(RelationManager owner, int type, long groupId, int memberId)
    {
        this.owner= owner;
        this.type= type;
        this.groupId= groupId;
        this.memberId= memberId;
    }

    @Override
    public void run()
    {
        RelationDB.getInstance().deleteMember(this.type, this.groupId, this.memberId);
        // The refresh runs unconditionally, since the delete's outcome is not checked.
        this.owner.dispatchRefresh(this.type);
    }
}
