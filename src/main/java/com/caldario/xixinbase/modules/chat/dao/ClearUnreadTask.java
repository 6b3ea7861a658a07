package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

final class ClearUnreadTask implements Runnable {
   final long sessionId;
   final int msgType;

   ClearUnreadTask(long sessionId, int msgType) {
      this.sessionId = sessionId;
      this.msgType = msgType;
   }

   @Override
   public void run() {
      SessionHistoryDao.deleteSession(this.sessionId, this.msgType);
      // Listeners get onStart only after the session row has been deleted. If no session callback
      // is registered, nobody is notified.
      ResultCallback callback = ChatMessageManager.getInstance().getSessionCallback();
      if (callback != null) {
         callback.onStart();
      }

   }
}
