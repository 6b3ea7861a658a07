/*
 * Copies loaded grade members into the fragment's own list and binds that list to the member list
 * view, creating the adapter once and only notifying it later. It then reattaches the letter side
 * bar and hides the progress bar.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.adapter.MemberSelectAdapter;

import java.util.List;

class GradeMemberAdapterRunnable implements Runnable {
    final GradeMemberListfragment fragment;
	final List list;

    GradeMemberAdapterRunnable(
            GradeMemberListfragment gradeMemberListfragment, List list) {
        fragment = gradeMemberListfragment;
        this.list = list;
    }

    @Override
    public void run() {
        // The adapter is built on fragment.members rather than on the passed list, so refilling
        // members lets notifyDataSetChanged show the new data.
        fragment.members.clear();
        fragment.members.addAll(list);

        if (fragment.memberAdapter == null) {
            fragment.memberAdapter = new MemberSelectAdapter(
                    fragment.getActivity(),
                    fragment.members,
                    fragment.activity.selectedUserIds,
                    fragment.activity.checkedUserIds,
                    4);

            fragment.memberListView.setAdapter(fragment.memberAdapter);

        } else {
            fragment.memberAdapter.notifyDataSetChanged();
        }
        fragment.letterSideBar.setListView(fragment.memberListView);
        fragment.letterSideBar.invalidate();

        fragment.activity.hideProgressBarInTitle();
    }
}
