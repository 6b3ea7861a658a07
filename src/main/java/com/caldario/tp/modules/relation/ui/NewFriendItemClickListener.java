/*
 * Handles taps on NewFriendFragment's list. A tap while a row's slide view is open only closes
 * that view; otherwise it opens the detail page of the notification's first operating user.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.Notification;

class NewFriendItemClickListener implements AdapterView.OnItemClickListener {

    final NewFriendFragment fragment;

    NewFriendItemClickListener(NewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.slideOpen) {
            fragment.openSlideView.resetScroll();
        } else {
            // With one header view, list position 1 maps to notification 0.
            Notification ntf = fragment.notifications.get(position - fragment.listView.getHeaderViewsCount());// 因为包括header
            // A notification with a null or empty user list opens nothing.
            if (null != ntf.getOptUsers() && ntf.getOptUsers().size() > 0) {
                int userId = ntf.getOptUsers().get(0).getUserId();
                fragment.openDetailInfo(R.string.address_book_newFriend, userId);
            }

        }
    }

}
