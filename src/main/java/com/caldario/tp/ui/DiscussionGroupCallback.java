/*
 * Handles the result of creating a discussion group. On success it builds a notice naming every
 * selected member except the current user, posts it as a system message and names the group after
 * all members. It then hands the group to the fragment and clears the shared selection. On failure
 * it shows a toast. Both paths hide the title progress bar.
 */
package com.caldario.tp.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class DiscussionGroupCallback extends ResultCallback {
	final BaseStartDiscussionGroupFragment fragment;
	final List members;

	DiscussionGroupCallback(BaseStartDiscussionGroupFragment fragment,
			List members) {
		this.fragment = fragment;
		this.members = members;
	}

	@Override
	public void onSuccess(Object object) {
		super.onSuccess(object);
		GroupInfo session = (GroupInfo) object;
		String message = "";
		for (UserInfo userInfo : (List<UserInfo>) members) {
			if (userInfo.getUserId() != fragment.getUserInfo().getUserId()) {
				message += userInfo.getUserName() + ",";
			}
		}
		// The substring drops the trailing comma; e.g. members A, B and the current user give
		// "A,B," and then "A,B".
		message = fragment.getString(R.string.create_notification, message.substring(
				0, message.length() - 1));
		ChatMessageManager.getInstance().notifySystemMessage(session,
				message);
		session.setGroupName(SessionHelper.joinUserNames(members));
		fragment.onGroupSelected(session, 1);

		BaseStartDiscussionGroupFragment.clearSelection();
		fragment.hideTitleProgressBar();
	}

	@Override
	public void onFailure(int ret, Object object) {
		super.onFailure(ret, object);
		fragment.showToast(object);
		fragment.hideTitleProgressBar();
	}
}
