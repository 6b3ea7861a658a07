package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

class FamilyAddedCallback
        extends ResultCallback
{
    final RelationManager owner;
    final UserInfo member;
    final ResultCallback callback;

    FamilyAddedCallback(RelationManager paramRelationManager, UserInfo paramUserInfo, ResultCallback paramResultCallback)
    {
        this.owner= paramRelationManager;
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
        // Same shape as FriendAddedCallback but with 9 and 2L; the owner hears of the member first,
        // and failures reach only the caller.
        this.owner.notifyMemberAdded(9, 2L, this.member);
        this.callback.onSuccess(paramObject);
    }
}
