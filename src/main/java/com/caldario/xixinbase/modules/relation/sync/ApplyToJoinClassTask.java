package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued applyToJoinClass request. The fields are split: verifyMsg is sent with the request, while
 * tag is the key that finishTask and failTask release.
 */
class ApplyToJoinClassTask extends RelationTask {
	final RelationManager owner;
	final long classId;
	final int role;
	final int userId;
	final String verifyMsg;
	final ResultCallback callback;
	final String tag;

	ApplyToJoinClassTask(RelationManager owner, int priority, long classId,
			int role, int userId, String verifyMsg, ResultCallback callback,
			String tag) {
		super(priority);
		this.owner = owner;
		this.classId = classId;
		this.role = role;
		this.userId = userId;
		this.verifyMsg = verifyMsg;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    RelationApi.applyToJoinClass(classId, role, userId, verifyMsg, new ApplyToJoinClassCallback(this));
	}
}
