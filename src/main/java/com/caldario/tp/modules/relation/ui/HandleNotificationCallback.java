/*
 * Handles the result of accepting a family request started by AcceptFriendCallback, using that
 * callback's fragment and notification. Success and codes 4000 and 4502 mark the notification
 * handled and save it, then hand the UI update to HandleSuccessCallback or HandleResultCallback.
 * Other failures only show a toast.
 */
package com.caldario.tp.modules.relation.ui;

import android.annotation.SuppressLint;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;

class HandleNotificationCallback extends ResultCallback {

    final AcceptFriendCallback acceptCallback;

    HandleNotificationCallback(AcceptFriendCallback acceptCallback) {
        this.acceptCallback = acceptCallback;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onSuccess(Object result) {
        acceptCallback.notification.setIsHandeln(1);
        NotificationDispatcher.getInstance().saveWithCallback(acceptCallback.notification, new HandleSuccessCallback(this));
    }

    @Override
    public void onFailure(int errCode, Object result) {
        switch (errCode) {
            case 4000:
            case 4502:
                acceptCallback.notification.setIsHandeln(1);
                NotificationDispatcher.getInstance().saveWithCallback(acceptCallback.notification,
                        new HandleResultCallback(this, errCode));
                break;
            case 4503:
            case 4504:
            case 4505:
            case 4507:
                // Codes 4503, 4504, 4505 and 4507 show the result text as given, with no fallback
                // string.
                acceptCallback.fragment.showToast(result.toString());
                break;
            default:
                // Any other code toasts the result text when there is one, or else the
                // operate_failed string.
                if (result != null) {
                    acceptCallback.fragment.showToast(result.toString());
                } else {
                    acceptCallback.fragment.showToastRes(R.string.operate_failed);
                }
                break;
        }
    }

}
