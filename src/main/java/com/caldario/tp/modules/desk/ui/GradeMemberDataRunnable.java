/*
 * Sorts a loaded member list by pinyin, gives it to the letter side bar, adds it to the fragment's
 * selected members and displays it.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.List;

class GradeMemberDataRunnable implements Runnable {
    final GradeMemberListfragment fragment;
	final List list;

    GradeMemberDataRunnable(
            GradeMemberListfragment gradeMemberListfragment,List list) {
        fragment = gradeMemberListfragment;
        this.list = list;
    }

    @Override
    public void run() {
        // The list must not be null, because it is sorted without a check.
        RelationManager.getInstance().sortByPinyin(list);
        fragment.letterSideBar.setList(list);
        fragment.selectedMembers.addAll(list);
        fragment.showMembers(list);
    }
}
