package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class ApplyCodesCallback extends ResultCallback {
	final ApplyCodesTask task;

	ApplyCodesCallback(ApplyCodesTask task) {
		this.task = task;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onSuccess(Object result) {
		// Pure pass-through with no owner notification: only the caller's callback, then the
		// finishTask with tag.
		task.callback.onSuccess(result);
		task.owner.finishTask(task.tag);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.tag, errorType);
	}
}
