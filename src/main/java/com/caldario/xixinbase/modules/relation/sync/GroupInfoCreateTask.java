/*
 * Stores a new group's info, then starts a member fetch for it through the owner.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class GroupInfoCreateTask
        implements Runnable
{
    final RelationManager owner;
    final GroupInfo groupInfo;

    GroupInfoCreateTask(RelationManager owner, GroupInfo groupInfo)
    {
        this.owner= owner;
        this.groupInfo= groupInfo;
    }

    @Override
    public void run()
    {
        RelationDB.getInstance().insertGroupInfo(this.groupInfo);
        // The insert precedes the fetch, which gets a new TypeTracker built with 2 and the true
        // flag, where the list refresh path passes false.
        this.owner.fetchGroupMembers(new TypeTracker(this.owner, 2), this.groupInfo, true);
    }
}
