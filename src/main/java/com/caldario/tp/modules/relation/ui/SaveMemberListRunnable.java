/*
 * Stores a freshly loaded member list. It sorts the list in place by pinyin, copies it into both
 * allMembers and classMembers, then fetches members and hands classMembers to refreshListOnUi.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.List;

class SaveMemberListRunnable implements Runnable {
    final ClassMemberListFragment fragment;
    final List members;
    SaveMemberListRunnable(ClassMemberListFragment classfragment, List list){
        fragment = classfragment;
        members = list;
    }
                    @Override
                    public void run() {
                        // Sorting happens before both copies, so allMembers and classMembers start
                        // in the same order.
                        RelationManager.getInstance().sortByPinyin(members);
                        fragment.allMembers.clear();
                        fragment.allMembers.addAll(members);
                        fragment.classMembers.clear();
                        fragment.classMembers.addAll(members);
                        fragment.fetchMembers();
                        fragment.refreshListOnUi(fragment.classMembers);
                    }
      
}
