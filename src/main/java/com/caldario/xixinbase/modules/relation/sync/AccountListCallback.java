/*
 * Handles the reply to a public-account list request for one tracker type. On success it hands the
 * data to a PublicAccountSaveRunnable on the high-priority pool, so the database work leaves the
 * calling thread. On failure it reports the error code through the owner's handler and fails the
 * task named by key.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ThreadPoolManager;

class AccountListCallback extends ResultCallback
{
    final RelationManager owner;
    final TypeTracker tracker;
    final int type;
    final boolean needCallback;
    final String key;

    AccountListCallback(RelationManager owner, TypeTracker tracker, int type, boolean needCallback, String key)
    {
        this.owner = owner;
        this.tracker = tracker;
        this.type = type;
        this.needCallback = needCallback;
        this.key = key;
    }

    @Override
    public void onSuccess(Object data)
    {
        ThreadPoolManager.getInstance().submitHigh(new PublicAccountSaveRunnable(this, data), 5);
    }

    @Override
    public void onFailure(int code, Object data)
    {
        Logger.log("RelationDao", "ACTION_GET_PUBLIC_ACCOUNT_errorType=" + code);
        // Because arg1 is 5, RefreshHandler passes code to the tracker listener's onError, or to
        // onRange on every progress listener when the tracker has no listener.
        this.owner.handler.obtainMessage(this.type, 5, code, this.tracker).sendToTarget();

        this.owner.failTask(this.key, code);
    }
}
