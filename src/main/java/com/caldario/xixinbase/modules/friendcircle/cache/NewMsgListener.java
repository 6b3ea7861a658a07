/*
 * Handles the reply to a new-message query started by checkNewMessages and passes qualifying
 * replies to FriendGroupMsgManager.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.QueryNewMsg;

class NewMsgListener extends ResultCallback {
    final FriendCircleMsgSender owner;
    final long userId;

    NewMsgListener(FriendCircleMsgSender owner, long userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void onSuccess(Object object) {
        if (object != null && object instanceof QueryNewMsg) {
            QueryNewMsg newMsg = (QueryNewMsg) object;
            // Acts only when the reply reports a count above zero and its user differs from the
            // one given at construction. It then passes that user's id to the manager's
            // setLastSyncTime and hands the raw reply to the manager's callbacks.
            if (newMsg != null && newMsg.getExitNewMsg() > 0) {
                // 加锁
                synchronized (this) {
                    if (newMsg.getUserID() != userId) {
                        FriendGroupMsgManager manager = FriendGroupMsgManager.getInstance();
                        manager.setLastSyncTime(newMsg.getUserID());
                        
                        manager.notifyCallbacks(object);
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(int errCode, Object error) {
        // 调用接口出错
        super.onFailure(errCode, error);
    }

};
