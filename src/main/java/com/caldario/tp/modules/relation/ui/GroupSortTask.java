/*
 * Runnable that sorts GroupFragment's groupList in place with BindStatusComparator and refreshes
 * the group view; a null or empty list is left alone and no refresh happens.
 */
package com.caldario.tp.modules.relation.ui;

import java.util.Collections;

import com.caldario.xixinbase.util.BindStatusComparator;

class GroupSortTask implements Runnable {
    final GroupFragment groupFragment;

    GroupSortTask(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void run() {
        if (groupFragment.groupList != null && !groupFragment.groupList.isEmpty()) {
            Collections.sort(groupFragment.groupList, new BindStatusComparator());
            groupFragment.refreshGroupView();
        }
    }
}
