package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.callback.StatusCallback;

class NewFriendChangeListener implements StatusCallback {

    final NewFriendFragment fragment;

    NewFriendChangeListener(NewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatus(int status) {
        // Only statuses 3, 4 and 7 reload the notifications. Every other status is ignored.
        if (status == 3 || 4 == status || 7 == status) {
            fragment.loadNotifications();
        }
    }

}
