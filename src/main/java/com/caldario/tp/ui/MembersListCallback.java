/*
 * On success, replaces the fragment's roleUsers with the returned list and shows it, only when the
 * list is non-empty; unlike ContactListCallback, an empty result leaves the previous members on
 * screen.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.List;

class MembersListCallback extends ResultCallback{

	final BaseStartDiscussionGroupFragment fragment;
	
	MembersListCallback(BaseStartDiscussionGroupFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Object obj) {
		List<UserInfo> members = (List<UserInfo>) obj;
		if(members != null && members.size() > 0){
			fragment.roleUsers = members;
			fragment.showMembers(fragment.roleUsers);
		}
	}

}
