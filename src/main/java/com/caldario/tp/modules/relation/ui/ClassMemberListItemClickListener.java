/*
 * Turns taps on the class member list into a call to ClassMemberListFragment.onMemberSelected with
 * the member that was tapped.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

class ClassMemberListItemClickListener implements AdapterView.OnItemClickListener {
    final ClassMemberListFragment owner;

    ClassMemberListItemClickListener(final ClassMemberListFragment classMemberListFragment) {
        this.owner = classMemberListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position within the member list, without the list's header views
        int memberIndex = position - this.owner.memberListView.getHeaderViewsCount();
        // Drops taps on header views and any position past the last member. For example, with one
        // header, position 0 gives -1 and is ignored, and position 1 selects member 0.
        if (memberIndex >= 0 && memberIndex < this.owner.classMembers.size()) {
            this.owner.onMemberSelected(this.owner.classMembers.get(memberIndex));
        }
    }
}
