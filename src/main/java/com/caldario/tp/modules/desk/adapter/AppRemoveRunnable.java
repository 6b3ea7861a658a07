/*
 * Removes an app from InteractAdapter's list, asks AppInfoManager to remove it for the adapter's
 * appSource, and re-binds the grid. It is posted with a delay so the delete animation can play
 * first.
 */
package com.caldario.tp.modules.desk.adapter;

import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;

class AppRemoveRunnable implements Runnable {
	final InteractAdapter adapter;
	final AppInfo app;

	AppRemoveRunnable(InteractAdapter adapter, AppInfo app) {
		this.adapter = adapter;
		this.app = app;
	}

	@Override
	public void run() {
		// The list is shortened before the request completes. AppRemoveCallback undoes this if the
		// request fails.
		this.adapter.apps.remove(this.app);
		AppInfoManager.getInstance().accessApp(this.adapter.appSource,
				this.app.getAppId(), new AppRemoveCallback(this));
		// The grid is refreshed right after the request is issued, so the tile is gone without
		// waiting for the result.
		this.adapter.notifyDataSetChanged();
	}
}
