/*
 * Handles the server result of removing a student from the adapter's group. On success it posts a
 * system message naming the student and refreshes the list. Both outcomes hide the fragment's
 * title progress bar.
 */
package com.caldario.tp.modules.relation.adapter;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;

class RemoveStudentCallback extends ResultCallback {
	final MemberListAdapter adapter;
	final UserInfo user;
	RemoveStudentCallback(MemberListAdapter adapter, UserInfo user) {
		this.adapter = adapter;
		this.user = user;
	}
	@Override
	public void onSuccess(Object result) {
		// The student's user name fills %s, and the resulting text goes to the group held by the
		// adapter as a system message.
		String msg = "你把 %s T出班级"; //%s是学生名称
		String smsg = String.format(msg, user.getUserName());
		ChatMessageManager.getInstance().notifySystemMessage(adapter.groupInfo, smsg);
		
		Logger.debug("debug", "------------------->T人成功");
		adapter.notifyDataSetChanged();
		adapter.fragment.hideTitleProgressBar();
	}

	@Override
	public void onFailure(int errorCode, Object result) {
        // Hidden on failure too, so the bar is cleared however the call ends.
        adapter.fragment.hideTitleProgressBar();
        Logger.debug("debug", "------------------->T人失败"+result.toString());
	}
}
