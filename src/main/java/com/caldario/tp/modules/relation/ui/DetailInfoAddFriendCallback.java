/*
 * Receives the add-friend response for DetailInfoFragment.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.b.ResultCallback;

class DetailInfoAddFriendCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoAddFriendCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(Object object) {
        // Queries notifications for the fragment's messageId, with a null callback.
        NotificationDispatcher.getInstance().queryNotifications(1, this.owner.messageId, null);
        this.owner.sendMsgButton.setVisibility(View.VISIBLE);
        // Shows the send-message button, then lets the fragment recompute whether the add-friend
        // button stays visible.
        this.owner.updateAddFriendVisibility();
        this.owner.showErrorToast(R.string.add_friend_succeed);
    }

    @Override
    public void onFailure(int code, Object object) {
        // A failure shows the payload's text as a toast.
        this.owner.showToast(object.toString());
    }
}
