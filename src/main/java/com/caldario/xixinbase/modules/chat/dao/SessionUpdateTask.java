package com.caldario.xixinbase.modules.chat.dao;

import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

/**
 * The fields go to updateDelAndFriendStatus in declaration order. Callers fill them by position,
 * so their names need not match what is stored.
 */
final class SessionUpdateTask implements Runnable {
    final long chatId;
    final int contentType;
    final int sendStatus;
    final int deleteStatus;


    SessionUpdateTask(long chatId, int contentType, int sendStatus, int deleteStatus) {
        this.chatId = chatId;
        this.contentType = contentType;
        this.sendStatus = sendStatus;
        this.deleteStatus = deleteStatus;
    }

    @Override
    public void run() {
        SessionHistoryDao.updateDelAndFriendStatus(chatId, contentType, sendStatus,
                deleteStatus);
    }

}
