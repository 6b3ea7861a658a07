package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

/**
 * 消息发送结果回调，以返回的时间（秒）更新消息的创建时间
 */
class MessageTimeCallback implements MessageSendListener {
    /**
     * The send request whose outcome this callback reports; its timestamp, id, message data and
     * listener are read on every result.
     */
    final FriendMessageCallback outer;

    MessageTimeCallback(FriendMessageCallback friendmessagecallback)
    {
        super();
        this.outer = friendmessagecallback;
    }

    @Override
    public void onFailure(int i, OutgoingMessage outgoingmessage, long l)
    {
        // The server time arrives in seconds; it is stored in milliseconds, e.g. 1500000000
        // becomes 1500000000000.
        long l1 = l * 1000L;
        // The stored status becomes -1 on failure. It is scheduled before the listener is told.
        MessageDao.scheduleStatusUpdate(outer.sendTime, outer.msgId, -1, l1);
        outer.data.setCreatTime(l1);
        if(outer.callback != null)
            outer.callback.onMessageCode(i, outer.data);
    }

    @Override
    public void onSuccess(OutgoingMessage outgoingmessage, long l)
    {
        // On success the stored status becomes 0, with the same seconds-to-milliseconds time.
        long l1 = l * 1000L;
        MessageDao.scheduleStatusUpdate(outer.sendTime, outer.msgId, 0, 1000L * l);
        // The creation time is set before the callback so the listener sees the server time.
        outer.data.setCreatTime(l1);
        if(outer.callback != null)
            outer.callback.onMessage(outer.data);
    }
}
