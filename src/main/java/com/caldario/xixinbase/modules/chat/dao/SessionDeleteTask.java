/*
 * Deletes the stored session for one user and session type. Then, when the manager has a session
 * callback, it calls that callback's onStart after the delete call has returned.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

final class SessionDeleteTask implements Runnable {
   final long userId;
   final int sessionType;

   SessionDeleteTask(long userId, int sessionType) {
      this.userId = userId;
      this.sessionType = sessionType;
   }

   @Override
   public void run() {
      SessionHistoryDao.deleteSession(this.userId, this.sessionType);
      ResultCallback callback = ChatMessageManager.getInstance().getSessionCallback();
      if (callback != null) {
         callback.onStart();
      }

   }
}
