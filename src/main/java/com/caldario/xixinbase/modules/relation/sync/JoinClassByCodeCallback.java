package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class JoinClassByCodeCallback extends ResultCallback {
	final JoinClassByCodeTask task;

	JoinClassByCodeCallback(JoinClassByCodeTask task) {
		this.task = task;
	}

	@Override
	public void onSuccess(Object result) {
		// A null result is dropped entirely: there is no owner notification, no caller callback
		// and no finishTask with tag, so the caller hears nothing.
		if (result != null) {
			GroupInfo group = (GroupInfo) result;
			group.setQunType(4);
			group.setClassType(6);
			task.owner.notifyGroupAdded(group);
			task.callback.onSuccess(result);
			task.owner.finishTask(task.tag);
		}
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.tag, errorType);
	}
}
