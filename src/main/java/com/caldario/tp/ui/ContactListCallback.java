/*
 * On success, stores the returned user list as the fragment's roleUsers and shows it; a null
 * result leaves the previous members in place, while an empty list still replaces them.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.List;

class ContactListCallback extends ResultCallback{

	final BaseStartDiscussionGroupFragment fragment;
	
	ContactListCallback(BaseStartDiscussionGroupFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Object obj) {
		List<UserInfo> members = (List<UserInfo>) obj;
		if(members != null){
			fragment.roleUsers = members;
			fragment.showMembers(fragment.roleUsers);
		}
	}

}
