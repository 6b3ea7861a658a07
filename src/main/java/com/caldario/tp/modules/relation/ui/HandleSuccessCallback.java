/*
 * Runs once the notification for an accepted family request is saved: in onStart it reloads the
 * fragment's notifications and shows the add_family_succeed toast.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class HandleSuccessCallback extends ResultCallback {

    final HandleNotificationCallback handleCallback;

    HandleSuccessCallback(HandleNotificationCallback handleCallback) {
        this.handleCallback = handleCallback;
    }

    @Override
    public void onStart() {
        handleCallback.acceptCallback.fragment.loadNotifications();
        handleCallback.acceptCallback.fragment.showToastRes(R.string.add_family_succeed);
    }

}
