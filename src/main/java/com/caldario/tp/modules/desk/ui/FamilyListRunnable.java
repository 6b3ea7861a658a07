/*
 * Binds the family member list to the fragment's list view, building the selection adapter on the
 * first run and only notifying it on later runs, then reattaches the side bar and hides the title
 * progress bar.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.adapter.MemberSelectAdapter;

import java.util.List;

class FamilyListRunnable implements Runnable {
	final FamilyFragment fragment;
	final List list;

    FamilyListRunnable(
            FamilyFragment familyFragment, List list) {
        fragment = familyFragment;
        this.list = list;
    }

    @Override
    public void run() {
        // The adapter keeps the first run's list; later runs only refresh whatever that list now
        // holds.
        if (fragment.adapter == null) {
            fragment.adapter = new MemberSelectAdapter(
                    fragment.getActivity(),
                    list,
                    fragment.selectActivity.selectedUserIds,
                    fragment.selectActivity.checkedUserIds,
                    444);
            fragment.memberListView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.sideBar.setListView(fragment.memberListView);
        fragment.sideBar.invalidate();
        fragment.selectActivity.hideProgressBarInTitle();
    }
}
