package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class RemoveClassMemberCallback extends ResultCallback {
	final RemoveClassMemberTask task;

	RemoveClassMemberCallback(RemoveClassMemberTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object s) {
		// Notifies the owner with type 4, groupId and pageIndex before the caller's callback and
		// the follow-up fetch by tag.
		task.owner.notifyMemberRemoved(4, task.groupId, task.pageIndex);
		task.callback.onSuccess(s);
		task.owner.finishTask(task.tag);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.tag, errorType);
	}
}
