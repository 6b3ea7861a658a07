/*
 * Runs on the handler thread ResultListener posts to and reports that listener's code to the
 * callback as an error.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class ResultRunnable implements Runnable {
	final ResultListener listener;
	final ResultCallback callback;

	ResultRunnable(ResultListener listener, ResultCallback callback) {
		this.listener = listener;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onError(listener.code);
	}
}
