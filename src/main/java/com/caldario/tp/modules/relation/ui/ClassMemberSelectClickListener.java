/*
 * Selects the tapped member, but only while the fragment's isActionAllowed returns true; otherwise
 * the tap has no effect.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.xixinbase.bean.UserInfo;

class ClassMemberSelectClickListener implements AdapterView.OnItemClickListener {
    final ClassMemberListFragment fragment;
    ClassMemberSelectClickListener(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // Header rows are subtracted so the position indexes classMembers. With one
                    // header, row 2 selects classMembers[1].
                    position = position - fragment.memberListView.getHeaderViewsCount();
                    if (fragment.isActionAllowed()) {
                        UserInfo info = fragment.classMembers.get(position);
                        fragment.onMemberSelected(info);
                    }
                }
}
