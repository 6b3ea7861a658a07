package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Receives the stored max seq and then asks the server for newer messages.
 */
class MaxSeqCallback extends ResultCallback {

    final FriendGroupMsgManager manager;

    private final long userId;

    MaxSeqCallback(FriendGroupMsgManager manager, long userId) {
        super();
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public void onResult(Object result) {
        super.onResult(result);
        // result is the exception passed by LoadMaxSeqTask.
        Logger.error(manager.logTag, result.toString());
    }

    @Override
    public void onSuccess(Object result) {
        manager.lastMsgId = ((Long) result).longValue();
        // Uses the stored seq together with the user id given at construction.
        FriendCircleMsgSender.getInstance().checkNewMessages(manager.lastMsgId, userId);
    }
}
