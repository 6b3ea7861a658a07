/*
 * On success, takes the member list of the first GroupInfo in the result as the fragment's
 * roleUsers and shows it; a null or empty result or a null first entry changes nothing, and later
 * groups are ignored.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class GroupMembersCallback extends ResultCallback{

	final BaseStartDiscussionGroupFragment fragment;
	
	GroupMembersCallback(BaseStartDiscussionGroupFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Object obj) {
		List<GroupInfo> groupInfos = (List<GroupInfo>) obj;
		if(groupInfos != null && !groupInfos.isEmpty()){
			if(groupInfos.get(0) != null){
				fragment.roleUsers = groupInfos.get(0).getMembers();
			    fragment.showMembers(fragment.roleUsers);
			}
		}
	}

}
