/*
 * Receives the result of the name lookup that SubscribeLaterAdapter starts for a session with no
 * name.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;

class SubscribeNameCallback extends ResultCallback {
	final SubscribeLaterAdapter adapter;
	final SessionHistory history;

	SubscribeNameCallback(SubscribeLaterAdapter adapter, SessionHistory history) {
		this.adapter = adapter;
		this.history = history;
	}

	@Override
	public void onSuccess(Object result) {
		BaseInfo baseInfo = (BaseInfo) result;
		// Null or empty names are dropped, and the row keeps showing the user id.
		if (baseInfo != null && baseInfo.getBaseName() != null
				&& !baseInfo.getBaseName().equals("")) {
			this.history.setUserName(baseInfo.getBaseName());
			this.adapter.notifyDataSetChanged(); // 先更新界面
			// The list refreshes first; saving the session is posted to the fragment with delay 10
			// so it runs afterwards.
			this.adapter.fragment
					.postRunnable(new SubscribeRefreshRunnable(this), 10);
		}
	}

	@Override
	public void onResult(Object result) {

	}
}
