package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class ApplyToJoinClassCallback extends ResultCallback {
	final ApplyToJoinClassTask task;

	ApplyToJoinClassCallback(ApplyToJoinClassTask task) {
		this.task = task;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onSuccess(Object s) {
		task.callback.onSuccess(s);
		// Uses task.name as the key on both paths. task.tag was only sent with the request.
		task.owner.finishTask(task.name);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.name, errorType);
	}
}
