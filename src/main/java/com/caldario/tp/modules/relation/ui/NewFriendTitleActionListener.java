/*
 * Right title button of the new friend page. It opens the add-friend page, passing
 * address_book_newFriend.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.RightClickListener;

class NewFriendTitleActionListener implements RightClickListener {

    final NewFriendFragment fragment;

    NewFriendTitleActionListener(NewFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(View btnAdd) {
        fragment.openAddFriend(R.string.address_book_newFriend);
    }

}
