package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * Receives the stored max seq and then asks the server for newer messages.
 */
class MaxSeqCallback extends ResultCallback {

    final FriendGroupMsgManager manager;

    private final long time;

    MaxSeqCallback(FriendGroupMsgManager manager, long l) {
        super();
        this.manager = manager;
        time = l;
    }

    @Override
    public void onResult(Object obj) {
        super.onResult(obj);
        // obj is the exception passed by LoadMaxSeqTask.
        Logger.error(manager.logTag, obj.toString());
    }

    @Override
    public void onSuccess(Object obj) {
        manager.lastMsgId = ((Long) obj).longValue();
        // Uses the stored seq together with the time given at construction.
        FriendCircleMsgSender.getInstance().checkNewMessages(manager.lastMsgId, time);
    }
}
