/*
 * Continues discussion-group creation once the create call returns: on success it builds a
 * notification text from the chosen users' names and queries the new group's info with a
 * SaveGroupInfoCallback, which finishes the flow; on failure it toasts the error flag and hides
 * the title progress bar.
 */
package com.caldario.tp.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.List;

class CreateDiscussionGroupCallback extends ResultCallback{

	final BaseStartDiscussionGroupFragment fragment;
	/**
	 * Users whose names go into the notification text; members is the list later set on the group
	 * itself.
	 */
	final List users;
	final long groupId;
	final List members;
	
	CreateDiscussionGroupCallback(BaseStartDiscussionGroupFragment fragment,
			List users,long groupId,List members){
		this.fragment = fragment;
		this.users = users;
		this.groupId = groupId;
		this.members = members;
	}
	
	@Override
	public void onSuccess(Object obj) {
		super.onSuccess(obj);
		// Each name is followed by a comma and the last comma is cut off, e.g. Ann and Bo give
		// "Ann,Bo"; users must be non-empty, or substring(0, -1) throws.
		String all = "";
		for(Object member : users){
			UserInfo user = (UserInfo) member;
			String newName = user.getUserName();
			all += newName + ",";
		}
		String groupName = fragment.getString(R.string.create_notification, 
				all.substring(0, all.length() - 1));
		RelationManager.getInstance().asyncQueryGroupInfo(
				2,groupId, new SaveGroupInfoCallback(this, groupName));
	}
	
	@Override
	public void onFailure(int errorType, Object flag) {
		super.onFailure(errorType, flag);
		fragment.showToast(flag);
		fragment.hideTitleProgressBar();
	}

}
