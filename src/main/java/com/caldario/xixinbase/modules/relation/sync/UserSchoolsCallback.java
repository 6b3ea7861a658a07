/*
 * Completes a school-list request. On success it caches the list in preferences, forwards the
 * result to the optional callback and finishes the task by tag. On failure it forwards the error
 * and fails the task with the error type.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

class UserSchoolsCallback extends ResultCallback {
	final UserSchoolsTask task;

	UserSchoolsCallback(UserSchoolsTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object result) {
		try {
			// Caches under a key ending in userId; for example, 12 gives
			// SP_FLAG_ALL_USER_SCHOOL12. result must be a Serializable List.
			PreferenceUtil.saveObject("SP_FLAG_ALL_USER_SCHOOL"+task.userId, (Serializable)(List)result);
		} catch (IOException e) {
			// A failed save is only printed, so the callback and finishTask still run.
			e.printStackTrace();
		}
		if(task.callback!=null){
			task.callback.onSuccess(result);
		}
		task.owner.finishTask(task.tag);
	}

	@Override
	public void onFailure(int errorType, Object message) {
		if(task.callback!=null){
			task.callback.onFailure(errorType, message);
		}
		task.owner.failTask(task.tag, errorType);
	}
}
