/*
 * Click listener bound to one new-friend row; it keeps the adapter and that row's notification,
 * and on click hands the notification to the adapter's fragment for handling.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.relation.bean.Notification;

class AcceptNewFriendListener implements View.OnClickListener {
    final NewFriendAdapter adapter;
    final Notification notification;

    AcceptNewFriendListener(NewFriendAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    public void onClick(View view) {
        this.adapter.fragment.handleNotification(this.notification);
    }

}
