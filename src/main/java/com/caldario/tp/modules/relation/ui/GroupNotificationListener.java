package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.callback.NotificationCallback;

/**
 * Every incoming notification reloads the unread count; the notification's contents are not read.
 */
class GroupNotificationListener implements NotificationCallback {
    final GroupFragment groupFragment;

    GroupNotificationListener(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onNotification(final Notification notification) {
        groupFragment.loadUnreadCount();
    }
}
