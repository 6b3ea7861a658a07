/*
 * Forwards one message to several contacts. For each contact it creates or updates a session,
 * stores a fresh copy of the message and tracks the ids of the first and last copies, then sends
 * once for the whole list. The same MessageData object is reused for every copy, so after the loop
 * it describes the last contact's session. Content types 0, 8 and 10 go through sendToMembers and
 * types 1, 2, 3 and 6 through sendMediaMessage; any other type is stored but not sent.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

import java.util.Iterator;
import java.util.List;

class MessageSendTask implements Runnable {
   final ChatMessageManager owner;
   final List list;
   final MessageData data;
   final int userId;
   final MessageListener callback;

   MessageSendTask(ChatMessageManager owner, List list, MessageData data, int userId, MessageListener callback) {
      this.owner = owner;
      this.list = list;
      this.data = data;
      this.userId = userId;
      this.callback = callback;
   }

   @Override
   public void run() {
      int count = 0;
      long lastId = 0L;
      long firstId = 0L;
      Iterator iterator = this.list.iterator();

      while(iterator.hasNext()) {
         BaseInfo baseInfo = (BaseInfo)iterator.next();
         count++;
         SessionHistory history = SessionHelper.createOrUpdateSession(baseInfo.getBaseAvatar(), (int)baseInfo.getBaseId(), baseInfo.getBaseName(), baseInfo.getBaseType(), 1001, this.data.getMsgContent().getDescriptionInfo(), this.data.getMsgContent().getContentType(), 0, true);
         this.data.setSessionID(history.get_id());
         this.data.setSession(history);
         this.data.setUserId(this.userId);
         this.data.setUserName(null);
         this.data.setAvatar("");
         this.data.setContentType(this.data.getMsgContent().getContentType());
         this.data.setCreatTime(ChatMessageFactory.currentServerTime());
         this.data.setMsgSendStatus(3);
         // The bytes are packed only for the insert and cleared right after, so the object in
         // memory does not keep the serialized content.
         this.data.setMsgBytesContent(ChatMessageFactory.getContentBytes(this.data, true));
         // Each insert returns a new id that overwrites _id, so earlier ids survive only through
         // firstId and lastId.
         this.data.set_id(MessageDao.insert(this.data));
         this.data.setMsgBytesContent(null);
         // keep the ids of the first and the last stored copy
         firstId = count == 1 ? this.data.get_id() : firstId;
         // Example with three contacts: firstId is the id from the first pass and lastId the id
         // from the third; with an empty list both stay 0.
         lastId = count == this.list.size() ? this.data.get_id() : lastId;
      }

      SessionHistory session;
      ForwardSendCallback forwardSendCallback;
      switch(this.data.getContentType()) {
      case 0:
      case 8:
      case 10:
         forwardSendCallback = new ForwardSendCallback(this);
         this.owner.sendToMembers(this.userId, this.list, this.data, forwardSendCallback, firstId, lastId);
         break;
      case 1:
      case 2:
      case 3:
      case 6:
         // A new SessionHistory with only msgType 1001 set is passed here, not a session from the
         // loop.
         session = new SessionHistory();
         session.setMsgType(1001);
         MessageSendCallback messageSendCallback = new MessageSendCallback(this);
         this.owner.sendMediaMessage(session, this.data, this.list, this.userId, messageSendCallback, firstId, lastId);
         break;
      default:
         return;
      }

   }
}
