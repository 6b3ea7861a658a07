/*
 * Queries stored notifications of msgType, limited by count and filtered by the types array, and
 * passes the list to callback.onSuccess on whichever thread runs this runnable.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

import java.util.List;

class CountTaskRunnable implements Runnable
{
    final NotificationDispatcher owner;
    final int msgType;
    final int count;
    final int[] types;
    final ResultCallback callback;

    CountTaskRunnable(NotificationDispatcher owner, int msgType, int count, int[] types, ResultCallback callback)
    {
        this.owner = owner;
        this.msgType = msgType;
        this.count = count;
        this.types = types;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        List<Notification> datas = NotificationDB.queryNotificationByType(this.msgType, this.count, this.types);
        // With a null callback the query still runs and its result is dropped.
        if (callback != null)
        {
            callback.onSuccess(datas);
        }
    }
}
