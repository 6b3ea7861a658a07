/*
 * Writes the session held by its SubscribeNameCallback, with the newly set name, to the session
 * store.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

class SubscribeRefreshRunnable implements Runnable {
	final SubscribeNameCallback callback;

	SubscribeRefreshRunnable(SubscribeNameCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		SessionHistoryDao.updateSession(this.callback.history);
	}
}
