package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;

class LoadGroupMembersCallback extends ResultCallback {
	final LoadGroupMembersTask task;

	LoadGroupMembersCallback(LoadGroupMembersTask task) {
		this.task = task;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onSuccess(Object s) {
		task.callback.onSuccess(s);
		// Uses task.name as the key on both paths. task.tag was only sent with the request.
		RelationManager.fetchByKey(task.owner, task.name);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		RelationManager.fetchKeyedWithType(task.owner, task.name, errorType);
	}
}
