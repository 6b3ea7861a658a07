/*
 * Handles taps in a grade's member list. The whole-group row either opens a confirmation dialog or
 * shares to the group, and every other row toggles one member's selection. Member toggles keep the
 * checkbox, selectedUserIds, checkedUserIds and userInfoList in step, then update the confirm
 * button count and the avatar gallery.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.caldario.tp.adapter.MemberViewHolder;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;

import java.util.ArrayList;
import java.util.List;

class GradeMemberItemClickListener implements AdapterView.OnItemClickListener {
    final GradeMemberListfragment fragment;

    GradeMemberItemClickListener(
            GradeMemberListfragment gradeMemberListfragment) {
        fragment = gradeMemberListfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Row 0 acts as the whole group unless classType is null, 1 or 6.
        Integer classType = fragment.group.getClassType();
        if (position == 0 && classType != null && classType != 1
                && classType != 6) {

            // With jumpType 1003 nothing is sent here; a dialog built from the select_grademember
            // string is shown instead.
            if (fragment.activity.jumpType == 1003) {
                fragment.showDeleteDialog(R.string.select_grademember);
            } else {
                // Otherwise the group itself becomes the only send target, with a confirmation
                // text built from the group name.
                List<BaseInfo> list = new ArrayList<BaseInfo>();
                String groupname = fragment.group.getBaseName();
                String mssagecontent = fragment.getActivity().getString(R.string.confirm_send_group, groupname);
                list.add(fragment.group);
                fragment.activity.sendMessage(mssagecontent, list);
            }
        } else {
            // Header rows are subtracted so the position indexes members; for example, with one
            // header, tapped row 3 maps to members index 2.
            position -= fragment.memberListView.getHeaderViewsCount();
            UserInfo userInfo = (UserInfo) fragment.members.get(position);
            int userId = userInfo.getUserId();
            MemberViewHolder viewHolder = (MemberViewHolder) view.getTag();
            CheckBox checkeBox = viewHolder.getCheckBox();

            // An id that is already selected always deselects the member; otherwise the checkbox
            // decides. Unlike the friend tab, checkedUserIds changes too, so a removed member
            // drops out of both id sets.
            if (!fragment.activity.selectedUserIds.contains(userId)) {
                if (checkeBox.isChecked()) {
                    checkeBox.setChecked(false);
                    userInfo.setRole(2);
                    fragment.activity.selectedUserIds.remove(userId);
                    fragment.activity.checkedUserIds.remove(userId);
                    fragment.activity.userInfoList.remove(userInfo);
                } else {
                    checkeBox.setChecked(true);
                    fragment.activity.selectedUserIds.add(userId);
                    userInfo.setUserRole(2);
                    fragment.activity.checkedUserIds.add(userId);
                    fragment.activity.userInfoList.add(userInfo);
                }
            } else {
                checkeBox.setChecked(false);
                userInfo.setRole(2);
                fragment.activity.selectedUserIds.remove(userId);
                fragment.activity.checkedUserIds.remove(userId);
                fragment.activity.userInfoList.remove(userInfo);
            }
            fragment.activity.sureButton.setText(fragment.getString(R.string.selected_confirm,
                    fragment.activity.userInfoList.size()+""));
            fragment.activity.refreshAdapter();
        }
    }
}
