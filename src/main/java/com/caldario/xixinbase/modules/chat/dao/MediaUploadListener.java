/*
 * Completes a send by recording the server's answer. A failure stores status -1 and a success
 * stores status 0 for sessionId and msgId, both with serverTime times 1000 as the timestamp, which
 * also becomes the message's creation time. The callback is optional; when present it gets the
 * code on failure or the message on success.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.msgcloud.callback.MessageSendListener;
import com.caldario.msgcloud.message.SendMessageRequest.OutgoingMessage;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

class MediaUploadListener implements MessageSendListener {
   final ChatMessageManager owner;
   final long sessionId;
   final long msgId;
   final MessageData data;
   final MessageListener callback;

   MediaUploadListener(ChatMessageManager owner, long sessionId, long msgId, MessageData data, MessageListener callback) {
      this.owner = owner;
      this.sessionId = sessionId;
      this.msgId = msgId;
      this.data = data;
      this.callback = callback;
   }

   @Override
   public void onFailure(int code, OutgoingMessage message, long serverTime) {
      // Example: a serverTime of 1500 is stored, and set as the creation time, as 1500000.
      MessageDao.scheduleStatusUpdate(this.sessionId, this.msgId, -1, 1000L * serverTime);
      this.data.setCreatTime(serverTime * 1000L);
      if (this.callback != null) {
         this.callback.onMessageCode(code, this.data);
      }

   }

   @Override
   public void onSuccess(OutgoingMessage message, long serverTime) {
      MessageDao.scheduleStatusUpdate(this.sessionId, this.msgId, 0, 1000L * serverTime);
      this.data.setCreatTime(serverTime * 1000L);
      if (this.callback != null) {
         this.callback.onMessage(this.data);
      }

   }
}
