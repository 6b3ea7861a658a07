/*
 * On success, reads the result as an Integer member count, builds user info from the first entry
 * of members with that count, and passes it to RelationManager.notifyMemberAdded with type 9 and
 * user id 2.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class FamilyMembersCallback extends ResultCallback
{
    final NotificationDispatcher owner;
    final List members;

    FamilyMembersCallback(NotificationDispatcher owner, List members)
    {
        this.owner = owner;
        this.members = members;
    }

    @Override
    public void onSuccess(Object result)
    {
        long userId = 2L;
        // result must be a non-null Integer and members must hold at least one BaseUserInfo, or
        // the casts and get(0) throw.
        int memebers = ((Integer)result).intValue();

        RelationManager.getInstance().notifyMemberAdded(9, userId, NotificationDispatcher.buildUserInfo((BaseUserInfo)members.get(0), memebers));
    }
}
