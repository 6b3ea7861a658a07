/*
 * Runs once the notification for a failed family acceptance is saved, reloading the notifications
 * and showing a toast picked by the stored code.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class HandleResultCallback extends ResultCallback {

    final HandleNotificationCallback handleCallback;
    final int resultCode;

    HandleResultCallback(HandleNotificationCallback handleCallback, int resultCode) {
        this.handleCallback = handleCallback;
        this.resultCode = resultCode;
    }

    @Override
    public void onStart() {
        handleCallback.acceptCallback.fragment.loadNotifications();
        // Code 4502 shows group_family_yet, and other codes, such as 4000, show message_handled.
        handleCallback.acceptCallback.fragment.showToastRes(resultCode == 4502 ? R.string.group_family_yet : R.string.message_handled);
    }

}
