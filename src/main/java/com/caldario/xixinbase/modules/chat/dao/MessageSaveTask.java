/*
 * Runnable that passes the message data and its callback to
 * PublicAccountMsgParser.parseXmlMessage, so the parsing runs on whatever thread executes the
 * task.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.MessageData;

class MessageSaveTask implements Runnable {
   final ChatMessageManager owner;
   final MessageData data;
   final MessageListener callback;

   MessageSaveTask(ChatMessageManager owner, MessageData data, MessageListener callback) {
      this.owner = owner;
      this.data = data;
      this.callback = callback;
   }

   @Override
   public void run() {
      PublicAccountMsgParser.parseXmlMessage(this.data, this.callback);
   }
}
