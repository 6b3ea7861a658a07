package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;

/**
 * Writes the callback's session, now carrying the fetched name, through SessionHistoryDao.
 */
class RefreshRunnable implements Runnable {
	final SearchNameCallback callback;

	RefreshRunnable(SearchNameCallback callback1) {
		this.callback = callback1;
	}

	@Override
	public void run() {
		SessionHistoryDao.updateSession(this.callback.history);
	}
}
