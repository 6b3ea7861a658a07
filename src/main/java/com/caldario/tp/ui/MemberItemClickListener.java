/*
 * Toggles a member's selection when its row is tapped, keeping the row checkbox, the shared static
 * selectedIds and selectedUsers, the confirm button count and the selected-member list in step.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.caldario.tp.adapter.MemberViewHolder;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;

class MemberItemClickListener implements AdapterView.OnItemClickListener{

	final BaseStartDiscussionGroupFragment fragment;
	
	MemberItemClickListener(BaseStartDiscussionGroupFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UserInfo user = fragment.roleUsers.get(position);
		int userId = user.getUserId();
		// The row's tag must be a MemberViewHolder; its checkbox state, not selectedIds, decides
		// whether the tap selects or deselects.
		CheckBox box = ((MemberViewHolder)view.getTag()).getCheckBox();
		// Users already in existingIds are locked, so tapping them changes nothing.
		if(!BaseStartDiscussionGroupFragment.existingIds.contains(userId)){
			if(box.isChecked()){
				box.setChecked(false);
				user.setRole(2);
				BaseStartDiscussionGroupFragment.selectedIds.remove(userId);
				BaseStartDiscussionGroupFragment.selectedUsers.remove(user);
			}else{
				// With applyOrAddType 1 at most 79 users may be selected; otherwise existing plus
				// selected must stay under 80, e.g. 70 existing and 10 selected block an eleventh.
				if(BaseStartDiscussionGroupFragment.applyOrAddType == 1){
					if(BaseStartDiscussionGroupFragment.selectedUsers.size() >= 79){
						fragment.showSuccessToast(R.string.number_limit);
						return;
					}
				}else{
					if(BaseStartDiscussionGroupFragment.selectedIds.size()
							+ BaseStartDiscussionGroupFragment.existingIds.size() >= 80){
						fragment.showSuccessToast(R.string.number_limit);
						return;
					}
				}
				box.setChecked(true);
				BaseStartDiscussionGroupFragment.selectedIds.add(userId);
				user.setUserRole(2);
				BaseStartDiscussionGroupFragment.selectedUsers.add(user);
			}
			fragment.sureButton.setText(fragment.getString(R.string.selected_confirm, 
					""+BaseStartDiscussionGroupFragment.selectedUsers.size()));
			fragment.selectedAdapter.notifyDataSetChanged();
		}
	}

}
