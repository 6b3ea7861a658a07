package com.caldario.tp.modules.relation.adapter;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class ExitGroupCallback extends ResultCallback {
	final MemberListAdapter adapter;
	final int position;
	ExitGroupCallback(MemberListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onSuccess(Object obj) {
		// Only a null result reloads sessions, passing the captured position. A non-null result
		// does nothing.
		if (obj == null) {
			SessionHelper.deleteSessionAsync(position,
					6, null);
		}
	}
}
