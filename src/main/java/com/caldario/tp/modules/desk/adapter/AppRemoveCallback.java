/*
 * Receives the result of the server-side removal started by AppRemoveRunnable. On failure it puts
 * the app back in the list. On success it schedules a SyncAppRunnable on the DeskActivity.
 */
package com.caldario.tp.modules.desk.adapter;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

class AppRemoveCallback extends ResultCallback {
	final AppRemoveRunnable runnable;

	AppRemoveCallback(AppRemoveRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onFailure(int errorCode, Object data) {
		// The local list was already shortened before the request, so a failure has to re-insert
		// the app and show a toast.
		this.runnable.adapter.restoreAfterDeleteFailure(this.runnable.app);
	}

	@Override
	public void onEvent(Object... results) {
		Logger.debug("InteractivityAdapter", "删除成功");
		// The sync reaches the removed app's id and type through this callback's runnable field.
		this.runnable.adapter.activity.runTask(new SyncAppRunnable(this), 10);
	}
}
