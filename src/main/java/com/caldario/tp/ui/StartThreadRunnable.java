package com.caldario.tp.ui;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

/**
 * Auto-login only: while the splash shows, the contacts and offline notices of the saved user
 * start syncing.
 */
class StartThreadRunnable implements Runnable {

	final LoginActivity activity;

	StartThreadRunnable(LoginActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		RelationManager.getInstance().refreshData();
	}
}
