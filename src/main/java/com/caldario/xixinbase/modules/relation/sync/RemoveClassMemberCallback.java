package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class RemoveClassMemberCallback extends ResultCallback {
	final RemoveClassMemberTask task;

	RemoveClassMemberCallback(RemoveClassMemberTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object result) {
		// Notifies the owner with type 4, classId and userId before the caller's callback and
		// finishTask with tag.
		task.owner.notifyMemberRemoved(4, task.classId, task.userId);
		task.callback.onSuccess(result);
		task.owner.finishTask(task.tag);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.tag, errorType);
	}
}
