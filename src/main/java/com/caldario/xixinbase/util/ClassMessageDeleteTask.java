/*
 * Runnable that ClassMessageCleaner queues to delete system sessions through SessionHistoryDao.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

final class ClassMessageDeleteTask implements Runnable {
    @Override
    public void run() {
        SessionHistoryDao.deleteSystemSessions();
    }
}
