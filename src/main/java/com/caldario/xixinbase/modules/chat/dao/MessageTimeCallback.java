/*
 * Finishes a send started through a FriendMessageCallback. The server time arrives in seconds and
 * is turned into milliseconds. The stored message's status is then scheduled for update by send
 * time and message id, and the same time is written onto the message data. Finally the outer
 * callback, if any, is told. Failure stores status -1 and reports the code through onMessageCode;
 * success stores status 0 and reports through onMessage.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

/**
 * 消息发送结果回调，以返回的时间（秒）更新消息的创建时间
 */
class MessageTimeCallback implements MessageSendListener {
    final FriendMessageCallback outer;

    MessageTimeCallback(FriendMessageCallback outer)
    {
        super();
        this.outer = outer;
    }

    @Override
    public void onFailure(int code, OutgoingMessage message, long time)
    {
        long createTime = time * 1000L;
        MessageDao.scheduleStatusUpdate(outer.sendTime, outer.msgId, -1, createTime);
        outer.data.setCreatTime(createTime);
        if(outer.callback != null)
            outer.callback.onMessageCode(code, outer.data);
    }

    @Override
    public void onSuccess(OutgoingMessage message, long time)
    {
        long createTime = time * 1000L;
        MessageDao.scheduleStatusUpdate(outer.sendTime, outer.msgId, 0, 1000L * time);
        outer.data.setCreatTime(createTime);
        if(outer.callback != null)
            outer.callback.onMessage(outer.data);
    }
}
