/*
 * Opens the detail page, with the address_book_grade label, for the member at the tapped index of
 * filteredMembers.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;

class GradeMemberItemClickListener implements AdapterView.OnItemClickListener {
    final ClassMemberListFragment fragment;
    GradeMemberItemClickListener(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                        int position, long id) {
                    // The position is used without subtracting header rows. Any position outside
                    // filteredMembers, such as a footer tap, is ignored.
                    if (position < 0 || position >= fragment.filteredMembers.size()) {
                        return;
                    }
                    UserInfo info = fragment.filteredMembers.get(position);
                    fragment.openDetailInfo(R.string.address_book_grade,info.getUserId());
                }
}
