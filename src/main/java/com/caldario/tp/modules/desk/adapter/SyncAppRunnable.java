/*
 * Runs after a successful app removal and asks AppInfoManager to refresh app data for the removed
 * app's id and type.
 */
package com.caldario.tp.modules.desk.adapter;

import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;

class SyncAppRunnable implements Runnable {
	final AppRemoveCallback callback;

	SyncAppRunnable(AppRemoveCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// Reaches the removed app through the callback and then its AppRemoveRunnable, so it
		// depends on those references staying set.
		AppInfoManager.getInstance().refreshAppInfos(
				this.callback.runnable.app.getAppId(),
				this.callback.runnable.app.getAppType());
	}
}
