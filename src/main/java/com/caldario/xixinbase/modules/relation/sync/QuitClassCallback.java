package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class QuitClassCallback extends ResultCallback {
	final QuitClassTask task;

	QuitClassCallback(QuitClassTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object result) {
		// The order is owner notification, then caller callback, then finishTask with tag. Failure
		// skips the notification.
		task.owner.notifyGroupDeleted(4, task.classId);
		task.callback.onSuccess(result);
		task.owner.finishTask(task.tag);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.tag, errorType);
	}
}
