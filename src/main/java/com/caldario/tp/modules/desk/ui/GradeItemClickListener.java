/*
 * Opens the member list for a tapped group by passing the group and the fragment's group type to a
 * new GradeMemberListfragment.
 */
package com.caldario.tp.modules.desk.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class GradeItemClickListener implements AdapterView.OnItemClickListener {
    final GradeListFragment fragment;

    GradeItemClickListener(
            GradeListFragment gradeListFragment) {
        fragment = gradeListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // A negative position or a null item opens nothing.
        if (position >= 0) {
            GroupInfo groupInfo = (GroupInfo) parent
                    .getItemAtPosition(position);
            if (groupInfo != null) {
                // A new member fragment is built on every tap; it gets the group under
                // INTENT_FLAG_OBJ and the type under jump_to_group_type.
                Bundle bundle = new Bundle();
                bundle.putSerializable("INTENT_FLAG_OBJ",
                        groupInfo);
                bundle.putInt("jump_to_group_type", fragment.groupType);
                GradeMemberListfragment memfragment = new GradeMemberListfragment();
                fragment.showFragment(memfragment, bundle);
            }
        }
    }
}
