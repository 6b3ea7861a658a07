/*
 * Filters incoming sync messages for the notification dispatcher. Each live message has its
 * content parsed into a Notification, stamped with the message's send time and posted through the
 * dispatcher, while history messages are skipped.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.tcp.MessageFilter;

class NotificationReceiver
        implements MessageFilter
{
    final NotificationDispatcher manager;

    NotificationReceiver(NotificationDispatcher manager)
    {
        this.manager= manager;
    }

    @Override
    public boolean shouldHandle(int type, MessageNotify msg, boolean history)
    {
        // Only a false history flag parses and dispatches the notification; either way the message
        // is reported as handled.
        if(!history)
        {
            Logger.d("dev", "--------来通知了----->>>>>");
            byte[] content = msg.getContent().toByteArray();
            Notification notification = this.manager.parseNotification(content);
            // The push time comes from the message envelope, not from the parsed content.
            notification.setNotifyPushTime(msg.getSendTime());
            this.manager.post(notification);
        }
        return true;
    }
}
