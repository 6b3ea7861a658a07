/*
 * Adds the DAO's unread count to manager.newMsgCount. It then notifies the manager with the latest
 * unread message, provided one exists and the total is positive.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class RefreshTask implements Runnable {

    final FriendGroupMsgManager manager;

    RefreshTask(FriendGroupMsgManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (this) {
            // The count accumulates rather than being replaced: a count of 2 plus 3 unread gives
            // 5, and each further run adds the unread count again.
            manager.newMsgCount = manager.newMsgCount + FriendMsgDao.getInstance().getUnreadCount();
            FriendGroupMsg latestUnread = FriendMsgDao.getInstance().getLatestUnread();
            if (latestUnread != null && manager.newMsgCount > 0)
                manager.notifyNewMsg(latestUnread);
            return;
        }
    }
}
