package com.caldario.tp.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.widget.ItemChangeListener;

class ClassSelectedRemoveListener implements ItemChangeListener{

	final BaseStartDiscussionToClassFragment fragment;
	
	ClassSelectedRemoveListener(BaseStartDiscussionToClassFragment f){
		fragment = f;
	}

	@Override
	public void onItemChanged(int itemPosition) {
		// On this screen the selection lives in existingUsers, so the button count follows
		// existingUsers and only the selected adapter is refreshed.
		UserInfo user = BaseStartDiscussionGroupFragment.existingUsers.get(itemPosition);
		int tempId = user.getUserId();
		BaseStartDiscussionGroupFragment.selectedIds.remove(tempId);
		BaseStartDiscussionGroupFragment.existingUsers.remove(user);
		fragment.sureButton.setText(fragment.getString(R.string.selected_confirm, 
				""+BaseStartDiscussionGroupFragment.existingUsers.size()));
		fragment.selectedAdapter.notifyDataSetChanged();
	}

}
