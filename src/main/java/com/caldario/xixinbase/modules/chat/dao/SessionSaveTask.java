/*
 * Runnable that persists one SessionHistory through SessionHistoryDao.updateSession on the thread
 * that runs it.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

final class SessionSaveTask implements Runnable {
   final SessionHistory history;

   SessionSaveTask(SessionHistory history) {
      this.history = history;
   }

   @Override
   public void run() {
      SessionHistoryDao.updateSession(this.history);
   }
}
