package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request that quits the class classId. On success, its callback calls
 * notifyGroupDeleted with type 4 before forwarding.
 */
class QuitClassTask extends RelationTask {
	final RelationManager owner;
	final long classId;
	final ResultCallback callback;
	final String tag;

	QuitClassTask(RelationManager owner, int priority, long classId,
			ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.classId = classId;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    RelationApi.quitClass(classId, new QuitClassCallback(this));
	}
}
