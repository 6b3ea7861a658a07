/*
 * Turns relation notifications into chat messages. ChatMessageFactory builds a MessageData, and
 * when it is not null its session's play-music flag is set to 0 and the owner notifies its
 * listeners with that session, the data and false. A null build result is dropped.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.callback.NotificationCallback;

class NotificationListener implements NotificationCallback {
   final ChatMessageManager owner;

   NotificationListener(ChatMessageManager owner) {
      this.owner = owner;
   }

   @Override
   public void onNotification(Notification notification) {
      MessageData data = ChatMessageFactory.buildFromNotification(notification);
      if (data != null) {
         data.getSession().setIsPlayMusic(0);
         this.owner.notifyListeners(data.getSession(), data, false);
      }

   }
}
