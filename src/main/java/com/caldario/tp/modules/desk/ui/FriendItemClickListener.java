/*
 * Toggles a tapped friend in or out of the activity's selection, keeping the row's checkbox, the
 * selected id set and the selected user list in step. It then updates the confirm button count and
 * the avatar gallery.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.caldario.tp.adapter.MemberViewHolder;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;

/**
 * 好友选择
 */
 class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final FriendFragment fragment;

	FriendItemClickListener(FriendFragment friendFragment) {
		fragment = friendFragment;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes the fragment's members directly, so the list must have no header
        // rows.
        UserInfo userInfo = (UserInfo) fragment.members.get(position);
        int userId = userInfo.getUserId();

        MemberViewHolder viewHolder = (MemberViewHolder) view.getTag();
        CheckBox checkeBox = viewHolder.getCheckBox();

        // An id already in selectedUserIds always deselects the friend; otherwise the checkbox
        // state decides, so an unchecked row turns on and a checked one turns off.
        if (!fragment.activity.selectedUserIds.contains(userId)) {
            if (checkeBox.isChecked()) {
                checkeBox.setChecked(false);
                userInfo.setRole(2);
                fragment.activity.selectedUserIds.remove(userId);
                fragment.activity.userInfoList.remove(userInfo);
            } else {
                checkeBox.setChecked(true);
                fragment.activity.selectedUserIds.add(userId);
                userInfo.setUserRole(2);
                fragment.activity.userInfoList.add(userInfo);
            }
        } else {
            checkeBox.setChecked(false);
            userInfo.setRole(2);
            fragment.activity.selectedUserIds.remove(userId);
            fragment.activity.userInfoList.remove(userInfo);
        }
        // The label shows the size of userInfoList; for example, three picked users give "3".
        fragment.activity.sureButton.setText(fragment.getString(R.string.selected_confirm,
                fragment.activity.userInfoList.size()+""));
        fragment.activity.refreshAdapter();
    }
}
