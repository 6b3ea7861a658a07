/*
 * Runnable that writes a friend-deleted status for one user and session type through
 * SessionHistoryDao; the caller decides the thread by where it runs the task.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

final class FriendDelStatusTask implements Runnable {
   final int userId;
   final int sessionType;
   final int status;

   FriendDelStatusTask(int userId, int sessionType, int status) {
      this.userId = userId;
      this.sessionType = sessionType;
      this.status = status;
   }

   @Override
   public void run() {
      SessionHistoryDao.updateFriendDelStatus(this.userId, this.sessionType, this.status);
   }
}
