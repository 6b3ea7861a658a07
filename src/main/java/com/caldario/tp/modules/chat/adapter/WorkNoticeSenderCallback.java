/*
 * Callback that casts the fetched result to a BaseUserInfo and has the message adapter show that
 * user's profile.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.b.ResultCallback;

class WorkNoticeSenderCallback extends ResultCallback {

	final MessageListAdapter adapter;

	WorkNoticeSenderCallback(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(Object result) {
		BaseUserInfo info = (BaseUserInfo) result;
		this.adapter.showUserProfile(info);
	}

}
