/*
 * Updates the read status of the unread notifications in a batch, then notifies listeners of
 * msgType once. A null or empty list returns at once. Each entry with getIsRead() == 0 gets
 * changeReadStatus(1, msgId), and listeners are notified only if at least one entry changed.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

import java.util.List;

class SaveBatchTaskRunnable implements Runnable
{
    final NotificationDispatcher owner;
    final List notifications;
    final int msgType;

    SaveBatchTaskRunnable(NotificationDispatcher owner, List notifications, int msgType)
    {
        this.owner = owner;
        this.notifications = notifications;
        this.msgType = msgType;
    }

    @Override
    public void run()
    {
        if ((notifications == null) || (notifications.size() == 0))
        {
            return;
        }

        boolean hasRead = false;
        for (int i = 0; i < notifications.size(); ++i)
        {
            // Every element must be a Notification, or the cast throws.
            Notification child = (Notification)notifications.get(i);
            if (child.getIsRead() == 0)
            {
                // Entries with isRead 1, 0 and 0 give two status updates and a single listener
                // notification afterwards.
                NotificationDB.changeReadStatus(1, child.getMsgId());

                hasRead = true;
            }
        }
        if (hasRead)
            this.owner.notifyTypeListeners(this.msgType);
    }
}
