package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class MyClassRoleCallback extends ResultCallback {
	final MyClassRoleTask task;

	MyClassRoleCallback(MyClassRoleTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess(Object result) {
		// The caller is told first. The tag is released on both success and failure.
		task.callback.onSuccess(result);
		task.owner.finishTask(task.tag);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.tag, errorType);
	}
}
