/*
 * Drains the dispatcher's pending notification queue on the thread that runs the task. Each
 * notification takes its message group from its type. A new one is titled, dispatched by group,
 * stamped with a push time equal to its message time and sent to group listeners. dispatchEnabled
 * stays false during draining and ends true, even when the queue starts empty.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.bean.NotificationType;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

class NotificationQueueTask implements Runnable {
    final NotificationDispatcher owner;

    NotificationQueueTask(NotificationDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        while (owner.pendingNotifications.size() > 0) {
            owner.dispatchEnabled = false;
            Notification notification = owner.pendingNotifications.poll();
            int id = notification.getMsgType();
            notification.setMsgGroup(NotificationType.getMsgGroupByType(id));
            String messageId = notification.getMsgId();
            // A message id already in the database marks a duplicate, which is logged and dropped.
            if (NotificationDB.queryNotificationByMsgId(messageId) == null) {
                Logger.log("devlog", "是新来的通知 msgType = " + id);
                owner.buildMsgTitle(notification);
                owner.dispatchByGroup(notification);
                notification.setNotifyPushTime(notification.getMsgTime());
                owner.dispatchToGroupListeners(notification);
            } else {
                Logger.log("devlog", "数据库已经有这条通知了...");
            }
        }
        owner.dispatchEnabled = true;
    }
}
