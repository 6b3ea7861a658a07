/*
 * Ties connection events to the owner's reconnect flag: connecting clears reconnectScheduled,
 * disconnecting asks the owner to schedule a reconnect, and the reconnecting state is ignored.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.msgcloud.callback.ConnectionListener;

class ChatConnectionListener implements ConnectionListener {
   final ChatMessageManager owner;

   ChatConnectionListener(ChatMessageManager owner) {
      this.owner = owner;
   }

   @Override
   public void onConnected() {
      this.owner.reconnectScheduled = false;
   }

   @Override
   public void onDisconnected() {
      this.owner.scheduleReconnect();
   }

   @Override
   public void onReconnecting() {
   }
}
