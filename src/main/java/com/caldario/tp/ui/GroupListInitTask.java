/*
 * Fills the fragment's member list once its data is ready: it builds the selection adapter,
 * attaches it, pins the section header, links the letter side bar to the list and hides the title
 * progress bar.
 */
package com.caldario.tp.ui;

import com.caldario.tp.adapter.MemberSelectAdapter;
import com.caldario.tp.hd.R;

class GroupListInitTask implements Runnable {
    private final BaseStartDiscussionGroupFragment fragment;

    GroupListInitTask(BaseStartDiscussionGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Selected and existing ids come from static fields of the fragment class, so every
        // instance shares them.
        fragment.memberAdapter = new MemberSelectAdapter(fragment.getActivity(), fragment.roleUsers, BaseStartDiscussionGroupFragment.selectedIds, BaseStartDiscussionGroupFragment.existingIds, fragment.type);
        fragment.memberList.setAdapter(fragment.memberAdapter);
        fragment.memberList.setPinnedHeader(R.layout.title, R.id.contactitem_catalog);
        fragment.letterSideBar.setListView(fragment.memberList);
        fragment.letterSideBar.invalidate();
        fragment.hideTitleProgressBar();
        // Only type 4 with a group that has a class id shows the group_list_all right text.
        if (fragment.type == 4 && fragment.group != null && fragment.group.getClassId() != null) {
            fragment.setRightText(R.string.group_list_all);
        }
    }
}
