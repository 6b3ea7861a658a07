package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class AddFriendSuccessCallback extends ResultCallback {

    final AddFriendCallback addFriendCallback;

    AddFriendSuccessCallback(AddFriendCallback addFriendCallback) {
        this.addFriendCallback = addFriendCallback;
    }

    @Override
    public void onStart() {
        addFriendCallback.fragment.loadNotifications();
        // The notifications reload and the success toast appears in onStart of the save callback.
        addFriendCallback.fragment.showToastRes(R.string.add_friend_succeed);
    }

}
