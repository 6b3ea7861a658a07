/*
 * Toggles a family member's selection when its row is tapped. The tapped position is first shifted
 * past the list headers. The member is unselected if its id is already selected or its check box
 * is ticked, and selected otherwise. The id set, the member list and the count on the confirm
 * button are updated together, and then the adapter is refreshed.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.caldario.tp.adapter.MemberViewHolder;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;

class FamilyItemClickListener implements AdapterView.OnItemClickListener {

    final FamilyFragment fragment;

    FamilyItemClickListener(FamilyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

        // Header rows come first, so with one header a tap at position 3 maps to members index 2.
        // A tap on a header gives a negative index and is ignored.
        position = position - fragment.memberListView.getHeaderViewsCount();
        if (position >= 0) {
            UserInfo member = fragment.members.get(position);
            int id = member.getUserId();
            CheckBox checkBox = ((MemberViewHolder) view.getTag()).getCheckBox();
            // The id set is checked first, so an id that is already in the set is removed even
            // when this row's check box is unticked.
            if (fragment.selectActivity.selectedUserIds.contains(id)) {
                checkBox.setChecked(false);
                member.setRole(2);
                fragment.selectActivity.selectedUserIds.remove(id);
                fragment.selectActivity.userInfoList.remove(member);
            } else if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                member.setRole(2);
                fragment.selectActivity.selectedUserIds.remove(id);
                fragment.selectActivity.userInfoList.remove(member);
            } else {
                checkBox.setChecked(true);
                fragment.selectActivity.selectedUserIds.add(id);
                member.setUserRole(2);
                fragment.selectActivity.userInfoList.add(member);
            }
            // The count shown is the size of userInfoList, so it stays correct only while ids and
            // members are added and removed in pairs.
            fragment.selectActivity.sureButton.setText(fragment.getString(R.string
                    .selected_confirm, "" + fragment.selectActivity.userInfoList.size()));
            fragment.selectActivity.refreshAdapter();
        }
    }

}
