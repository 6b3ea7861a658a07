/*
 * Continues a one-to-one send after a lookup of the friend: a non-null result lets the send go
 * ahead, and null refuses it. On the go-ahead path the MessageData is packed into packet bytes and
 * sent to the receivers through ChatManager, and MessageTimeCallback handles the reply. On the
 * refused path the sender gets the fixed not-a-friend system notice, and the message gets the
 * current server time and code 0. Its stored status is then set to -1.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.msgcloud.login.bean.MCTokenApplyInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import java.util.List;

class FriendMessageCallback extends ResultCallback {
   final ChatMessageManager owner;
   final MessageData data;
   final List list;
   final int userId;
   final long sendTime;
   final long msgId;
   final MessageListener callback;
   final MCTokenApplyInfo tokenInfo;
   final String text;
   final BaseInfo friend;

   FriendMessageCallback(ChatMessageManager owner, MessageData data, List list, int userId, long sendTime, long msgId, MessageListener callback, MCTokenApplyInfo tokenInfo, String text, BaseInfo friend) {
      this.owner = owner;
      this.data = data;
      this.list = list;
      this.userId = userId;
      this.sendTime = sendTime;
      this.msgId = msgId;
      this.callback = callback;
      this.tokenInfo = tokenInfo;
      this.text = text;
      this.friend = friend;
   }

   @Override
   public void onSuccess(Object result) {
      if (result != null) {
         // The last argument is built only when both tokenInfo and text are present, e.g. user
         // name Ann and text hello give Ann, a colon, a line break, then hello; otherwise null is
         // passed.
         ChatManager.getInstance().sendMessageToReceivers(ChatMessageFactory.toPacketBytes(this.data), this.list, this.userId, new MessageTimeCallback(this), this.tokenInfo == null || this.text == null ? null : this.tokenInfo.getUserName() + ":\n" + this.text);
      } else {
         // The notice is addressed by a UserInfo that holds only the friend's id, cast from long
         // to int.
         UserInfo info = new UserInfo();
         info.setUserId((int)this.friend.getBaseId());
         this.owner.notifySystemMessage(info, "你还不是TA的好友,请先添加为好友");
         long now = ChatMessageFactory.currentServerTime();
         this.data.setCreatTime(now);
         this.callback.onMessageCode(0, this.data);
         // Status -1 is stored under sendTime and msgId with the same timestamp already given to
         // the data, so memory and storage agree.
         MessageDao.scheduleStatusUpdate(this.sendTime, this.msgId, -1, now);
      }

   }
}
