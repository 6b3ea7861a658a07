/*
 * Handles the outcome of a friend-add request for NewFriendFragment. On success, or on error code
 * 4102 or 4000, the notification is marked handled with setIsHandeln(1) and saved, and the save
 * callback reloads the list and shows a toast. Other failures only show a toast.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;

class AddFriendCallback extends ResultCallback {

    final NewFriendFragment fragment;
    final Notification notification;

    AddFriendCallback(NewFriendFragment fragment, Notification notification) {
        this.fragment = fragment;
        this.notification = notification;
    }

    @Override
    public void onSuccess(Object result) {
        notification.setIsHandeln(1);
        NotificationDispatcher.getInstance().saveWithCallback(notification, new AddFriendSuccessCallback(this));
    }

    @Override
    public void onFailure(int errCode, Object result) {
        // Codes 4102 and 4000 store the notification as handled, just as success does. Only the
        // toast that AddFriendResultCallback later picks differs.
        switch (errCode) {
            case 4102:
            case 4000:
                notification.setIsHandeln(1);
                NotificationDispatcher.getInstance().saveWithCallback(notification, new AddFriendResultCallback(this, errCode));
                break;
            default:
                // A null result falls back to the fixed add_friend_fail string.
                if (result != null) {
                    fragment.showToast(result.toString());
                } else {
                    fragment.showToastRes(R.string.add_friend_fail);
                }
                break;
        }
    }

}
