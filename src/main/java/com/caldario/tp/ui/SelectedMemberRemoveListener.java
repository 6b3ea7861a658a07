package com.caldario.tp.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.widget.ItemChangeListener;

class SelectedMemberRemoveListener implements ItemChangeListener{

	final BaseStartDiscussionGroupFragment fragment;
	
	SelectedMemberRemoveListener(BaseStartDiscussionGroupFragment f){
		fragment = f;
	}

	@Override
	public void onItemChanged(int position) {
		// Removes the tapped entry from both selectedIds and selectedUsers, then refreshes both
		// adapters so the member checkboxes follow.
		UserInfo user = BaseStartDiscussionGroupFragment.selectedUsers.get((int) position);
		int tempId = user.getUserId();
		BaseStartDiscussionGroupFragment.selectedIds.remove(tempId);
		BaseStartDiscussionGroupFragment.selectedUsers.remove(user);
		fragment.sureButton.setText(fragment.getString(R.string.selected_confirm,
				""+BaseStartDiscussionGroupFragment.selectedUsers.size()));
		fragment.memberAdapter.notifyDataSetChanged();
		fragment.selectedAdapter.notifyDataSetChanged();
	}

}
