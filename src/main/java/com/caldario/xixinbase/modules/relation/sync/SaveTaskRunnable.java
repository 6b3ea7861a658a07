/*
 * Saves a notification's handling status. When NotificationDB returns true it signals
 * callback.onStart and notifies listeners of the notification's message group; a false result
 * skips both.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

class SaveTaskRunnable implements Runnable
{
    final NotificationDispatcher owner;
    final Notification notification;
    final ResultCallback callback;

    SaveTaskRunnable(NotificationDispatcher owner, Notification notification, ResultCallback callback)
    {
        this.owner = owner;
        this.notification = notification;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        boolean flag = NotificationDB.changeHandelnStatus(this.notification);
        if (flag)
        {
            if (callback != null)
            {
                // onStart is the only callback signal here; onSuccess is not called.
                callback.onStart();
            }
            this.owner.notifyTypeListeners(notification.getMsgGroup());
        }
    }
}
