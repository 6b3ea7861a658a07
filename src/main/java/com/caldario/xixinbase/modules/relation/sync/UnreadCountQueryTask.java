/*
 * Reads the group unread count for the given notification types from NotificationDB and passes it,
 * boxed, to the callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

class UnreadCountQueryTask
        implements Runnable
{
    final NotificationDispatcher owner;
    final int[] ncTypes;
    final ResultCallback callback;

    UnreadCountQueryTask(NotificationDispatcher owner, int[] ncTypes, ResultCallback callback)
    {
        this.owner= owner;
        this.ncTypes= ncTypes;
        this.callback= callback;
    }

    @Override
    public void run()
    {
        int i = NotificationDB.getGroupUnreadCountByNcType(this.ncTypes);
        // The callback runs on the querying thread rather than through a handler, and a null
        // callback drops the count.
        if(this.callback!=null)
            this.callback.onSuccess(Integer.valueOf(i));
    }
}
