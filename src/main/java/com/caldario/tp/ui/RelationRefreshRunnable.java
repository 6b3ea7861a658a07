package com.caldario.tp.ui;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

/**
 * After a login (while the splash of an auto-login shows), the contacts and offline notices of
 * the user start syncing.
 */
class RelationRefreshRunnable implements Runnable {

	final LoginActivity activity;

	RelationRefreshRunnable(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		RelationManager.getInstance().refreshData();
	}
}
