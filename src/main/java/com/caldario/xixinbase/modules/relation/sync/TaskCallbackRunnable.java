/*
 * Runs on the handler thread TaskQueueListener posts to and calls the callback's onStart.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class TaskCallbackRunnable implements Runnable {
	final TaskQueueListener listener;
	final ResultCallback callback;

	TaskCallbackRunnable(TaskQueueListener listener, ResultCallback callback) {
		this.listener = listener;
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.onStart();
	}
}
