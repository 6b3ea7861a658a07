/*
 * Last step of creating a discussion group: success fills the fetched GroupInfo with the chosen
 * members and their joined names, posts the system message, opens the group, clears the shared
 * selection and hides the progress bar; failure toasts and hides it.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class SaveGroupInfoCallback extends ResultCallback{

	final CreateDiscussionGroupCallback parent;
	/**
	 * The notification text from CreateDiscussionGroupCallback, not the group's name.
	 */
	final String groupName;
	
	SaveGroupInfoCallback(CreateDiscussionGroupCallback parent,String name){
		this.parent = parent;
		groupName = name;
	}
	
	@Override
	public void onSuccess(Object obj) {
		GroupInfo groupInfo = (GroupInfo) obj;				
		groupInfo.setMembers(parent.members);
		groupInfo.setGroupName(SessionHelper.joinUserNames(parent.members));
		ChatMessageManager.getInstance().notifySystemMessage(groupInfo, groupName);
		parent.fragment.onGroupSelected(groupInfo,1);
		BaseStartDiscussionGroupFragment.clearSelection();
		parent.fragment.hideTitleProgressBar();
	}
	
	@Override
	public void onFailure(int errorType, Object flag) {
		super.onFailure(errorType, flag);
		parent.fragment.showToast(flag);
		parent.fragment.hideTitleProgressBar();
	}

}
