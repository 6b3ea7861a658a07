/*
 * Wraps a caller's callback for an add-member request. A failure passes straight through, while a
 * success first notifies the owner of the added member and then forwards the result.
 */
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

    GroupMemberAddCallback(RelationManager owner, long groupId, UserInfo member, ResultCallback callback)
    {
        this.owner= owner;
        this.groupId= groupId;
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
        // Notifying before forwarding means the owner has recorded the member by the time the
        // caller's onSuccess runs.
        this.owner.notifyMemberAdded(1, this.groupId, this.member);
        this.callback.onSuccess(result);
    }
}
