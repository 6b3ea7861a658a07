/*
 * Applies the role chosen in the filter popup. It sets the right title text, narrows the member
 * list, redraws the list and dismisses the popup.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;

class RoleFilterItemClickListener implements AdapterView.OnItemClickListener {
    final ClassMemberListFragment fragment;
    RoleFilterItemClickListener(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                    // Popup rows map to role codes: row 1 filters by 2 with the teacher label, row
                    // 2 by 1 with the student label, and row 3 by 4 with the role_jiazhang label.
                    switch (position) {
                    case 1:
                        fragment.setRightText(R.string.role_teacher);
                        fragment.filterByRole(2);
                        break;
                    case 2:
                        fragment.setRightText(R.string.role_student);
                        fragment.filterByRole(1);
                        break;
                    case 3:
                        fragment.setRightText(R.string.role_jiazhang);
                        fragment.filterByRole(4);
                        break;
                    case 0:
                        // Row 0 refills classMembers from allMembers instead of calling
                        // filterByRole. The list is cleared first so members are not added twice.
                        fragment.classMembers.clear();
                        fragment.setRightText(R.string.group_list_all);
                        fragment.classMembers.addAll(fragment.allMembers);
                        break;
                    // Any other row changes nothing, but the list still redraws and the popup
                    // still closes.
                    default:
                        break;
                    }
                    fragment.memberAdapter.notifyDataSetChanged();
                    fragment.filterPopup.dismiss();
                }
}
