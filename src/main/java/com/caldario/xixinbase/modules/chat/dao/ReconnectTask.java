/*
 * Restarts the chat service unless ChatManager reports status 2, and only then clears the owner's
 * reconnectScheduled flag; with status 2 the flag is left as it is.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.tcp.ChatManager;

class ReconnectTask implements Runnable {
   final ChatMessageManager owner;

   ReconnectTask(ChatMessageManager owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      if (ChatManager.getInstance().getStatus() != 2) {
         ChatManager.getInstance().startChatService();
         this.owner.reconnectScheduled = false;
      }

   }
}
