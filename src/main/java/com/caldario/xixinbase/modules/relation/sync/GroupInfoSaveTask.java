/*
 * Logs a group, writes its info and then its details to RelationDB, and refreshes listeners for
 * the group's own qun type.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class GroupInfoSaveTask
        implements Runnable
{
    final RelationManager owner;
    final GroupInfo groupInfo;

    GroupInfoSaveTask(RelationManager owner, GroupInfo groupInfo)
    {
        this.owner= owner;
        this.groupInfo= groupInfo;
    }

    @Override
    public void run()
    {
        Logger.log("dev", "groupInfo = " + this.groupInfo);
        RelationDB.getInstance().insertGroupInfo(this.groupInfo);
        RelationDB.getInstance().insertGroupDetails(this.groupInfo, true);
        // The type is read from the saved group itself, so callers need not pass it separately.
        this.owner.dispatchRefresh(this.groupInfo.getQunType());
    }
}
