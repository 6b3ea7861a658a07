package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

class FriendAddedCallback
        extends ResultCallback
{
    final RelationManager owner;
    final UserInfo member;
    final ResultCallback callback;

    FriendAddedCallback(RelationManager paramRelationManager, UserInfo paramUserInfo, ResultCallback paramResultCallback)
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
        // Uses the same 5 and 3L pair as DeleteFriendCallback; the owner is told before the
        // caller, and failures skip the owner.
        this.owner.notifyMemberAdded(5, 3L, this.member);
        this.callback.onSuccess(paramObject);
    }
}
