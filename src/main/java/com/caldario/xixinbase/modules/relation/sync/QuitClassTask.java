package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request for the class settings of groupId. On success, its callback calls
 * notifyGroupDeleted with type 4 before forwarding.
 */
class QuitClassTask extends RelationTask {
	final RelationManager owner;
	final long groupId;
	final ResultCallback callback;
	final String tag;

	QuitClassTask(RelationManager owner, int priority, long groupId,
			ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.groupId = groupId;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    RelationApi.quitClass(groupId, new QuitClassCallback(this));
	}
}
