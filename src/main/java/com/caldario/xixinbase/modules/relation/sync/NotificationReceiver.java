package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.tcp.MessageFilter;

class NotificationReceiver
        implements MessageFilter
{
    final NotificationDispatcher manager;

    NotificationReceiver(NotificationDispatcher paramNotificationDispatcher)
    {
        this.manager= paramNotificationDispatcher;
    }

    @Override
    public boolean shouldHandle(int paramInt, MessageNotify paramMessageNotify, boolean paramBoolean)
    {
        // Only a false flag parses and dispatches the notification; either way the message is
        // reported as handled.
        if(!paramBoolean)
        {
            Logger.d("dev", "--------来通知了----->>>>>");
            byte[] arrayOfByte = paramMessageNotify.getContent().toByteArray();
            Notification localNotification = this.manager.parseNotification(arrayOfByte);
            // Push time comes from the envelope, not the parsed body, so it is set after parsing.
            localNotification.setNotifyPushTime(paramMessageNotify.getSendTime());
            this.manager.post(localNotification);
        }
        return true;
    }
}
