package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

class GroupMemberAddCallback
        extends ResultCallback
{
    final RelationManager owner;
    final long groupId;
    final UserInfo member;
    final ResultCallback callback;

    GroupMemberAddCallback(RelationManager paramRelationManager, long paramLong, UserInfo paramUserInfo, ResultCallback paramResultCallback)
    {
        this.owner= paramRelationManager;
        this.groupId= paramLong;
        this.member= paramUserInfo;
        this.callback= paramResultCallback;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        this.callback.onFailure(paramInt, paramObject);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        // Uses group type 1 with this group id rather than a fixed pair; the owner is notified
        // before the caller, and failures reach only the caller.
        this.owner.notifyMemberAdded(1, this.groupId, this.member);
        this.callback.onSuccess(paramObject);
    }
}
