package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request that destroys the class classId. On success, DestroyClassCallback also calls
 * notifyGroupDeleted with type 4 for this class.
 */
class DestroyClassTask extends RelationTask {
	final RelationManager owner;
	final long classId;
	final ResultCallback callback;
	final String tag;

	DestroyClassTask(RelationManager owner, int priority, long classId,
			ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.classId = classId;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    RelationApi.destroyClass(classId, new DestroyClassCallback(this));
	}
}
