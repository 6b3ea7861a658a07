package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

class FamilyAddedCallback
        extends ResultCallback
{
    final RelationManager owner;
    final UserInfo member;
    final ResultCallback callback;

    FamilyAddedCallback(RelationManager owner, UserInfo member, ResultCallback callback)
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
        // Same shape as FriendAddedCallback but with 9 and 2L; the owner hears of the member first,
        // and failures reach only the caller.
        this.owner.notifyMemberAdded(9, 2L, this.member);
        this.callback.onSuccess(result);
    }
}
