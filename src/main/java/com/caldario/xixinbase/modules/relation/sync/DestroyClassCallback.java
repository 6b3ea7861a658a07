/*
 * Completes a DestroyClassTask, calling notifyGroupDeleted with type 4 and classId only on
 * success; on both paths the caller's callback runs before the tag is finished or failed.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class DestroyClassCallback extends ResultCallback {
	final DestroyClassTask task;

	DestroyClassCallback(DestroyClassTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object result) {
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
