/*
 * Carries a user's session key and two status values to one DAO update that runs on a pool thread.
 * SessionHelper.updateDelAndFriendStatusAsync builds and queues it. The fields are final, so the
 * values fixed at submit time are the ones written.
 */
package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

/**
 * The fields go to updateDelAndFriendStatus in declaration order.
 */
final class SessionUpdateTask implements Runnable {
    final long userId;
    final int sessionType;
    final int deleteStatus;
    final int friendDelStatus;


    SessionUpdateTask(long userId, int sessionType, int deleteStatus, int friendDelStatus) {
        this.userId = userId;
        this.sessionType = sessionType;
        this.deleteStatus = deleteStatus;
        this.friendDelStatus = friendDelStatus;
    }

    @Override
    public void run() {
        SessionHistoryDao.updateDelAndFriendStatus(userId, sessionType, deleteStatus,
                friendDelStatus);
    }

}
