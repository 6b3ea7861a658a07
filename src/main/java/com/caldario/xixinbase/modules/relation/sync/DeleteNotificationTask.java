/*
 * Deletes one stored notification by message id on whatever thread runs the task. It reports the
 * deleted count to an optional callback and tells the dispatcher's listeners which message group
 * changed.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

class DeleteNotificationTask implements Runnable {
    final NotificationDispatcher owner;
    final String msgId;
    final ResultCallback callback;

    DeleteNotificationTask(NotificationDispatcher owner, String msgId, ResultCallback callback) {
        this.owner = owner;
        this.msgId = msgId;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The lookup runs before the delete, so listeners hear the group of the row it removes.
        Notification notification = NotificationDB.queryNotificationByMsgId(msgId);
        int n = NotificationDB.delNotificationById(msgId);
        // The callback runs only when at least one row was deleted.
        if (n > 0 && callback != null) {
            callback.onSuccess(n);
        }

        // Listeners hear of the change whenever the lookup found a row, whether or not the
        // callback fired; an unknown id notifies nobody.
        if (notification != null) {
            owner.notifyTypeListeners(notification.getMsgGroup());
        }
    }
}
