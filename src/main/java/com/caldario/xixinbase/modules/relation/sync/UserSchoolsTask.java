package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.RemoteApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request for one school's user list. callback may be null, since UserSchoolsCallback
 * checks it on both paths.
 */
class UserSchoolsTask extends RelationTask {
	final RelationManager owner;
	final int userId;
	final ResultCallback callback;
	final String tag;

	UserSchoolsTask(RelationManager owner, int priority, int userId,
			ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.userId = userId;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
		RemoteApi.loadSchoolList(userId, null, null, null, new UserSchoolsCallback(this));
	}
}
