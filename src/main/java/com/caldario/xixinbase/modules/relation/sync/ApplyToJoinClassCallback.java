package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class ApplyToJoinClassCallback extends ResultCallback {
	final ApplyToJoinClassTask task;

	ApplyToJoinClassCallback(ApplyToJoinClassTask task) {
		this.task = task;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onSuccess(Object result) {
		task.callback.onSuccess(result);
		// Uses task.tag as the key on both paths. task.verifyMsg was only sent with the request.
		task.owner.finishTask(task.tag);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.tag, errorType);
	}
}
