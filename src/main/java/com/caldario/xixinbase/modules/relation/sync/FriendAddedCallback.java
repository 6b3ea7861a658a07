package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

class FriendAddedCallback
        extends ResultCallback
{
    final RelationManager owner;
    final UserInfo member;
    final ResultCallback callback;

    FriendAddedCallback(RelationManager owner, UserInfo member, ResultCallback callback)
    {
        this.owner= owner;
        this.member= member;
        this.callback= callback;
    }

    @Override
    public void onFailure(int code, Object result)
    {
        this.callback.onFailure(code, result);
    }

    @Override
    public void onSuccess(Object result)
    {
        // Uses the same 5 and 3L pair as DeleteFriendCallback; the owner is told before the
        // caller, and failures skip the owner.
        this.owner.notifyMemberAdded(5, 3L, this.member);
        this.callback.onSuccess(result);
    }
}
