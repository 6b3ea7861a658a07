/*
 * Sorts a loaded friend list by pinyin, gives it to the letter side bar, adds it to the fragment's
 * selected users and displays it; a null list is ignored.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.List;

class FriendListRunnable implements Runnable {
	final FriendFragment fragment;
	final List list;

    FriendListRunnable(
            FriendFragment friendFragment, List list) {
        fragment = friendFragment;
        this.list = list;
    }

    @Override
    public void run() {
        if (null != list) {
            RelationManager.getInstance().sortByPinyin(list);
            fragment.letterSideBar.setList(list);
            fragment.selectedUsers.addAll(list);
            fragment.showMembers(list);
        }
    }
}
