/*
 * Runs after a failed friend-add notification has been saved, reloading the notifications and
 * picking the toast from the stored error code.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class AddFriendResultCallback extends ResultCallback {

    final AddFriendCallback addFriendCallback;
    final int resultCode;

    AddFriendResultCallback(AddFriendCallback addFriendCallback, int resultCode) {
        this.addFriendCallback = addFriendCallback;
        this.resultCode = resultCode;
    }

    @Override
    public void onStart() {
        addFriendCallback.fragment.loadNotifications();
        // Code 4102 shows group_friend_yet, and any other code, such as 4000, shows
        // message_handled.
        addFriendCallback.fragment.showToastRes(resultCode == 4102 ? R.string.group_friend_yet : R.string.message_handled);
    }

}
