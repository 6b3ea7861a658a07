/*
 * Wraps a publish request. On success it writes the server's id, time and seq into the message
 * through applySendResult, then passes the result on. Failures pass straight through unchanged,
 * and callback is never null-checked.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class SendMsgListener extends ResultCallback {
    final FriendCircleMsgSender owner;
    final FriendGroupMsg msg;
    final ResultCallback callback;

    SendMsgListener(FriendCircleMsgSender owner, FriendGroupMsg msg, ResultCallback callback) {
        this.owner = owner;
        this.msg = msg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        owner.applySendResult(result, msg);
        callback.onSuccess(result); // 继续传递成功消息
    }

    @Override
    public void onFailure(int errCode, Object error) {
        callback.onFailure(errCode, error); // 继续传递失败消息
    }
}
