package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.Notification;

class DeleteNotificationCallback extends ResultCallback {

    final NewFriendFragment fragment;
    final Notification notification;

    DeleteNotificationCallback(NewFriendFragment fragment, Notification notification) {
        this.fragment = fragment;
        this.notification = notification;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of -1 leaves the list and its views untouched. A null result throws when it
        // is unboxed for this comparison.
        if(-1 != (Integer) result) {
            if (!fragment.notifications.isEmpty()) {
                fragment.notifications.remove(notification);
            }
            fragment.refreshList();
        }
    }

}
