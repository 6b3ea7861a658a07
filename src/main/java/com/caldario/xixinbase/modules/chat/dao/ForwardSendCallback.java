/*
 * Relays send outcomes to the MessageSendTask's callback, always reporting the task's own
 * MessageData instead of the data the sender passes back.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.MessageData;

class ForwardSendCallback extends MessageListener {
   final MessageSendTask outer;

   ForwardSendCallback(MessageSendTask outer) {
      this.outer = outer;
   }

   @Override
   public void onMessage(MessageData data) {
      this.outer.callback.onMessage(this.outer.data);
   }

   @Override
   public void onMessageCode(int code, MessageData data) {
      this.outer.callback.onMessageCode(code, this.outer.data);
   }
}
