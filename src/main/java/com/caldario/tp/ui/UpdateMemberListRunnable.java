/*
 * Takes a loaded member list, has RelationManager sort it by pinyin, then feeds it to the letter
 * side bar, allUsers and the member display; a null list does nothing.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.List;

class UpdateMemberListRunnable implements Runnable{

	final BaseStartDiscussionGroupFragment fragment;
	final List list;
	
	UpdateMemberListRunnable(BaseStartDiscussionGroupFragment fragment,List items){
		this.fragment = fragment;
		list = items;
	}
	
	@Override
	public void run() {
		if(list != null){
			RelationManager.getInstance().sortByPinyin(list); 
			fragment.letterSideBar.setList(list);
			fragment.allUsers.addAll(list);
			fragment.notifyMembersChanged(list);
		} 
	}

}
