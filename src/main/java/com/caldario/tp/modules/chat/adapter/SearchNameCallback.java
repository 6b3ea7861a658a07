/*
 * Receives the result of the name lookup that LatelySearchAdapter starts for a session with no
 * name.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;

class SearchNameCallback extends ResultCallback {
	final LatelySearchAdapter adapter;
	final SessionHistory history;

	SearchNameCallback(LatelySearchAdapter adapter, SessionHistory history) {
		this.adapter = adapter;
		this.history = history;
	}

	@Override
	public void onSuccess(Object result) {
		BaseInfo baseInfo = (BaseInfo) result;
		// Null or empty names are ignored, leaving the user id on screen.
		if (baseInfo != null && baseInfo.getBaseName() != null
				&& !baseInfo.getBaseName().equals("")) {
			this.history.setUserName(baseInfo.getBaseName());
			this.adapter.notifyDataSetChanged(); // 先更新界面
			// The database write is posted to the fragment with delay 10, after the list already
			// shows the new name.
			this.adapter.fragment.postRunnable(new RefreshRunnable(this), 10);
		}
	}

	@Override
	public void onResult(Object result) {

	}
}
