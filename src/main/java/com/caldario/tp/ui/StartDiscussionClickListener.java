/*
 * Dispatches clicks on the start-discussion screen by view id: the confirm button checks the
 * selection before confirming, and the school, class and family rows open the matching member
 * picker through the fragment, passing the shared groupId and applyOrAddType.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;

public class StartDiscussionClickListener extends SafeClickListener{

	final BaseStartDiscussionGroupFragment fragment;
	
	public StartDiscussionClickListener(BaseStartDiscussionGroupFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void avertRepeatOnClick(View v) {
		final int id = v.getId();
		if (id == R.id.start_discussion_sure_btn) {
			// When type is 222 the confirm button is ignored.
			if (fragment.type != 222) {
				// With no member selected the toast is shown and the flow stops here.
				if (BaseStartDiscussionGroupFragment.selectedUsers.size() <= 0) {
					fragment.showSuccessToast(R.string.please_select_member);
					return;
				}
				// Confirms only while existing plus selected members total at most 80; e.g. 75 + 6
				// = 81 does nothing.
				if (BaseStartDiscussionGroupFragment.existingIds.size()
						+ BaseStartDiscussionGroupFragment.selectedIds.size() <= 80) {
					fragment.confirmSelection();
				}
			}
		} else if (id == R.id.start_discussion_select_school_member_rl) {
			// position records which picker was opened, 777 for school and 555 for class, and is
			// passed to onGroupAction.
			fragment.position = 777;
			fragment.onGroupAction(BaseStartDiscussionGroupFragment.groupId,
					BaseStartDiscussionGroupFragment.applyOrAddType,fragment.position);
		} else if (id == R.id.start_discussion_select_class_member_rl) {
			fragment.position = 555;
			fragment.onGroupAction(BaseStartDiscussionGroupFragment.groupId,
					BaseStartDiscussionGroupFragment.applyOrAddType,fragment.position);
		} else if(id == R.id.start_discussion_select_family_member_rl){
			// The family row goes to onDiscussionResult instead and leaves position unchanged.
			fragment.onDiscussionResult
			(9, BaseStartDiscussionGroupFragment.groupId, false , BaseStartDiscussionGroupFragment.applyOrAddType);
		}
	}
}
