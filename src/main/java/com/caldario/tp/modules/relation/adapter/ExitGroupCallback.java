package com.caldario.tp.modules.relation.adapter;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class ExitGroupCallback extends ResultCallback {
	final MemberListAdapter adapter;
	final int userId;
	ExitGroupCallback(MemberListAdapter adapter, int userId) {
		this.adapter = adapter;
		this.userId = userId;
	}
	@Override
	public void onSuccess(Object obj) {
		// Only a null result deletes the session, passing the captured user id. A non-null result
		// does nothing.
		if (obj == null) {
			SessionHelper.deleteSessionAsync(userId,
					6, null);
		}
	}
}
