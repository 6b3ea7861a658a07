package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.RemoteApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request for one school's user list. callback may be null, since LoadSchoolUsersCallback
 * checks it on both paths.
 */
class LoadSchoolUsersTask extends RelationTask {
	final RelationManager owner;
	final int schoolId;
	final ResultCallback callback;
	final String tag;

	LoadSchoolUsersTask(RelationManager owner, int priority, int schoolId,
			ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.schoolId = schoolId;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
		RemoteApi.loadSchoolList(schoolId, null, null, null, new LoadSchoolUsersCallback(this));
	}
}
