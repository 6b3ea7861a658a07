/*
 * Removes the tapped user from the shared static selection of BaseStartDiscussionGroupFragment,
 * then refreshes the confirm button count and the selected-members list.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;

class ClassSelectedRemoveListener implements AdapterView.OnItemClickListener{

	final BaseStartDiscussionToClassFragment fragment;
	
	ClassSelectedRemoveListener(BaseStartDiscussionToClassFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
		// The item position indexes existingUsers directly, so that list must be the one backing
		// the attached adapter.
		UserInfo user = BaseStartDiscussionGroupFragment.existingUsers.get(itemPosition);
		int userId = user.getUserId();
		BaseStartDiscussionGroupFragment.selectedIds.remove(userId);
		BaseStartDiscussionGroupFragment.existingUsers.remove(user);
		// The label is rebuilt from the size after removal; e.g. removing one of three users shows
		// 2.
		fragment.sureButton.setText(fragment.getString(R.string.selected_confirm, 
				""+BaseStartDiscussionGroupFragment.existingUsers.size()));
		fragment.selectedAdapter.notifyDataSetChanged();
	}

}
