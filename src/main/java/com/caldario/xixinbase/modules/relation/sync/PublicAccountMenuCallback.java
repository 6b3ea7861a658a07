/*
 * Receives one public account's menu reply. On success it casts the result to JSONObject and moves
 * saving onto the high-priority pool through MenuSaveRunnable, which reads accountId, tracker,
 * type, needCallback, key and owner from this object. On error it records a failed result for the
 * type, posts the code through the owner's handler, and fails the task key.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ThreadPoolManager;

import org.json.JSONObject;

class PublicAccountMenuCallback extends ResultCallback
{
    final RelationManager owner;
    final long accountId;
    final TypeTracker tracker;
    final int type;
    final boolean needCallback;
    final String key;

    PublicAccountMenuCallback(RelationManager owner, long accountId, TypeTracker tracker, int type, boolean needCallback, String key)
    {
        this.owner = owner;
        this.accountId = accountId;
        this.tracker = tracker;
        this.type = type;
        this.needCallback = needCallback;
        this.key = key;
    }

    @Override
    public void onSuccess(Object result)
    {
        // A result that is not a JSONObject throws here, before anything is queued.
        JSONObject json = (JSONObject)result;
        ThreadPoolManager.getInstance().submitHigh(new MenuSaveRunnable(this, json), 1);
    }

    @Override
    public void onError(int errorType)
    {
        Logger.log("RelationDao", "ACTION_GET_PUBLIC_ACCOUNT_errorType=" + errorType);
        // The failure is added to the tracker before the message is queued, so the failure is
        // recorded by the time the handler runs.
        this.tracker.addResult(this.type, false);
        this.owner.handler.obtainMessage(this.type, 5, errorType, this.tracker).sendToTarget();

        this.owner.failTask(this.key, errorType);
    }
}
