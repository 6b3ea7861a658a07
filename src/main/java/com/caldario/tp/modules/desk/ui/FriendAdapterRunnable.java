/*
 * Binds the friend list to the fragment's pinned-header list view, creating the selection adapter
 * on the first run and only notifying it afterwards. It then wires the letter side bar, shows the
 * no-data view for an empty list and hides the title progress bar.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

import com.caldario.tp.adapter.MemberSelectAdapter;
import com.caldario.tp.hd.R;

import java.util.List;

class FriendAdapterRunnable implements Runnable {
	final FriendFragment fragment;
	final List list;

    FriendAdapterRunnable(
            FriendFragment friendFragment, List list) {
        fragment = friendFragment;
        this.list = list;
    }

    @Override
    public void run() {
        if (fragment.friendAdapter == null) {
            fragment.friendAdapter = new MemberSelectAdapter(
                    fragment.getActivity(),
                    list,
                    fragment.activity.selectedUserIds,
                    fragment.activity.checkedUserIds,
                    444);
            fragment.userList.setAdapter(fragment.friendAdapter);
        } else {
            fragment.friendAdapter.notifyDataSetChanged();
        }
        fragment.userList.setPinnedHeader(
                R.layout.title,
                R.id.contactitem_catalog);
        fragment.letterSideBar.setListView(fragment.userList);
        fragment.letterSideBar.invalidate();

        // An empty list reveals the no-data view; a non-empty one leaves the view's visibility
        // unchanged.
        if (list.size() == 0) {
            fragment.noDataView.setVisibility(View.VISIBLE);
        }
        fragment.activity.hideProgressBarInTitle();
    }
}
