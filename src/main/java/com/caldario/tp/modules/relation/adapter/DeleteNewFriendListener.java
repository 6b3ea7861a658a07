/*
 * Click listener on a new-friend row's body: it first drops the captured notification from the
 * adapter's shared list, then asks the fragment to mark that notification read.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.relation.bean.Notification;

class DeleteNewFriendListener implements View.OnClickListener {
    final NewFriendAdapter adapter;
    final Notification notification;

    DeleteNewFriendListener(NewFriendAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    public void onClick(View view) {
        this.adapter.notifications.remove(this.notification);
        this.adapter.fragment.markNotificationRead(this.notification);
    }
}
