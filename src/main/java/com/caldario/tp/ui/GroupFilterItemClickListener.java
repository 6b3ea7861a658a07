/*
 * Item listener for a member picker's role filter popup: it narrows the fragment's roleUsers, sets
 * the matching label, builds a fresh MemberSelectAdapter over the result and closes the popup.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.adapter.MemberSelectAdapter;
import com.caldario.tp.hd.R;

    class GroupFilterItemClickListener implements AdapterView.OnItemClickListener {

        final BaseStartDiscussionGroupFragment fragment;

        GroupFilterItemClickListener(BaseStartDiscussionGroupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // Position 0 restores all users; positions 1, 2 and 3 pair the role_teacher,
            // role_student and role_jiazhang labels with filterByRole(2), (1) and (4); any other
            // position leaves roleUsers and the label as they were.
            switch (position) {
                case 0:
                    // Clearing first makes allUsers replace the previous filter's users instead of
                    // being appended to them.
                    fragment.roleUsers.clear();
                    fragment.setRightText(R.string.group_list_all);
                    fragment.roleUsers.addAll(fragment.allUsers);
                    break;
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
            }
            // Every new adapter gets the same static selectedIds and existingIds, whichever filter
            // is chosen.
            fragment.memberAdapter = new MemberSelectAdapter(fragment
                    .getActivity(),
                    fragment.roleUsers,
                    BaseStartDiscussionGroupFragment.selectedIds,
                    BaseStartDiscussionGroupFragment.existingIds,
                    fragment.type);
            fragment.memberList.setAdapter(fragment.memberAdapter);
            fragment.filterPopup.dismiss();
        }
    }
