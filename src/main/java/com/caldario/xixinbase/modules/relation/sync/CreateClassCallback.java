/*
 * Completes a CreateClassTask: a success stamps the returned GroupInfo with qunType 4 and
 * classType 6, notifies the owner, then the caller; both outcomes end by releasing the task's tag
 * on the owner.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class CreateClassCallback extends ResultCallback {
	final CreateClassTask task;

	CreateClassCallback(CreateClassTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object result) {
		GroupInfo group = (GroupInfo) result;
		group.setQunType(4);
		group.setClassType(6);
		task.owner.notifyGroupAdded(group);
		task.callback.onSuccess(result);
		task.owner.finishTask(task.tag);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		task.callback.onFailure(errorType, message);
		task.owner.failTask(task.tag, errorType);
	}
}
