/*
 * Removes the tapped user from the shared selection when a selected-members row is tapped, then
 * updates the confirm count.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;

class SelectedMemberRemoveListener implements AdapterView.OnItemClickListener{

	final BaseStartDiscussionGroupFragment fragment;
	
	SelectedMemberRemoveListener(BaseStartDiscussionGroupFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserInfo user = BaseStartDiscussionGroupFragment.selectedUsers.get(position);
		int userId = user.getUserId();
		BaseStartDiscussionGroupFragment.selectedIds.remove(userId);
		BaseStartDiscussionGroupFragment.selectedUsers.remove(user);
		fragment.sureButton.setText(fragment.getString(R.string.selected_confirm,
				""+BaseStartDiscussionGroupFragment.selectedUsers.size()));
		// Both adapters are refreshed so the member list can redraw this user as unselected, not
		// just the selected strip.
		fragment.memberAdapter.notifyDataSetChanged();
		fragment.selectedAdapter.notifyDataSetChanged();
	}

}
