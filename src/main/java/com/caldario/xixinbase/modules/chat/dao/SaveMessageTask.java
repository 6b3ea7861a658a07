/*
 * Runnable that writes the given MessageData back through MessageDao.updateMessage on whatever
 * thread runs it.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

class SaveMessageTask implements Runnable {
   final ChatMessageManager owner;
   final MessageData data;

   SaveMessageTask(ChatMessageManager owner, MessageData data) {
      this.owner = owner;
      this.data = data;
   }

   @Override
   public void run() {
      MessageDao.updateMessage(this.data);
   }
}
