/*
 * Updates one notification's read status and notifies listeners of its group. It changes the
 * status for msgType and msgId first and signals callback.onStart. It then reloads the
 * notification by msgId and, if it exists, calls notifyTypeListeners with its message group;
 * nothing is sent through onSuccess.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;

class QueryTaskRunnable implements Runnable
{
    final NotificationDispatcher owner;
    final int msgType;
    final String msgId;
    final ResultCallback callback;

    QueryTaskRunnable(NotificationDispatcher owner, int msgType, String msgId, ResultCallback callback)
    {
        this.owner = owner;
        this.msgType = msgType;
        this.msgId = msgId;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        NotificationDB.changeReadStatus(msgType, msgId);

        if (callback != null)
        {
            callback.onStart();
        }

        Notification nd = NotificationDB.queryNotificationByMsgId(msgId);

        // No listeners are notified when the lookup by msgId finds nothing.
        if (nd != null)
        {
            this.owner.notifyTypeListeners(nd.getMsgGroup());
        }
    }
}
