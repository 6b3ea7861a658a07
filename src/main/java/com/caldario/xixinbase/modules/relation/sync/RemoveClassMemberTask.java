package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request that removes userId from the class classId. userId is kept so the callback can
 * pass it to notifyMemberRemoved with type 4.
 */
class RemoveClassMemberTask extends RelationTask {
	final RelationManager owner;
	final long classId;
	final int userId;
	final ResultCallback callback;
	final String tag;

	RemoveClassMemberTask(RelationManager owner, int priority, long classId,
			int userId, ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.classId = classId;
		this.userId = userId;
		this.callback = callback;
		this.tag = tag;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void execute() {
	    RelationApi.removeClassMember(classId, userId, new RemoveClassMemberCallback(this));
	}
}
