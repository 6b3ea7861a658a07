/*
 * Message filter that forwards every incoming notify to the owner's dispatchIncoming with the
 * inverse of handled, and returns true whatever the dispatch does. Example: a notify already
 * handled is dispatched with false.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.google.protobuf.InvalidProtocolBufferException;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.xixinbase.modules.tcp.MessageFilter;

class TcpMessageListener implements MessageFilter {
   final ChatMessageManager owner;

   TcpMessageListener(ChatMessageManager owner) {
      this.owner = owner;
   }

   @Override
   public boolean shouldHandle(int type, MessageNotify notify, boolean handled) throws InvalidProtocolBufferException {
      boolean notHandled;
      if (handled) {
         notHandled = false;
      } else {
         notHandled = true;
      }

      this.owner.dispatchIncoming(notify, type, notHandled);
      return true;
   }
}
