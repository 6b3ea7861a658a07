/*
 * Saves the session held by its SearchNameCallback, whose name was just set, to the session store.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

class RefreshRunnable implements Runnable {
	final SearchNameCallback callback;

	RefreshRunnable(SearchNameCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		SessionHistoryDao.updateSession(this.callback.history);
	}
}
