package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued applyToJoinClass request. The fields are split: tag is sent with the request, while name
 * is the key used for the follow-up fetch.
 */
class ApplyToJoinClassTask extends RelationTask {
	final RelationManager owner;
	final long groupId;
	final int pageIndex;
	final int pageSize;
	final String tag;
	final ResultCallback callback;
	final String name;

	ApplyToJoinClassTask(RelationManager owner, int priority, long groupId,
			int pageIndex, int pageSize, String tag, ResultCallback callback,
			String name) {
		super(priority);
		this.owner = owner;
		this.groupId = groupId;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.tag = tag;
		this.callback = callback;
		this.name = name;
	}

	@Override
	public void execute() {
	    RelationApi.applyToJoinClass(groupId, pageIndex, pageSize, tag, new ApplyToJoinClassCallback(this));
	}
}
