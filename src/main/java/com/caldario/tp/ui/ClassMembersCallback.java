/*
 * On success, casts the returned object to a list of GroupInfo and hands it unchanged to the
 * fragment's showClasses to display.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class ClassMembersCallback extends ResultCallback{

	final BaseStartDiscussionToClassFragment fragment;
	
	ClassMembersCallback(BaseStartDiscussionToClassFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object obj) {
		List<GroupInfo> families = (List<GroupInfo>) obj;
		fragment.showClasses(families);
	}

	
}
