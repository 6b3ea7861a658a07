package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

class LoadSchoolUsersCallback extends ResultCallback {
	final LoadSchoolUsersTask task;

	LoadSchoolUsersCallback(LoadSchoolUsersTask task) {
		this.task = task;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Object s) {
		try {
			// Caches under a key ending in schoolId; for example, 12 gives
			// SP_FLAG_ALL_USER_SCHOOL12. s must be a Serializable List.
			PreferenceUtil.saveObject("SP_FLAG_ALL_USER_SCHOOL"+task.schoolId, (Serializable)(List)s);
		} catch (IOException e) {
			// A failed write is only printed; the callback and follow-up still run.
			e.printStackTrace();
		}
		if(task.callback!=null){
			task.callback.onSuccess(s);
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
