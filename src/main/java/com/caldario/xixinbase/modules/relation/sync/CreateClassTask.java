package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued group search by class name. CreateClassCallback stamps the returned group, notifies the
 * owner and then calls finishTask with tag.
 */
class CreateClassTask extends RelationTask {
	final RelationManager owner;
	final String groupId;
	final int memberType;
	final int pageIndex;
	final int pageSize;
	final ResultCallback callback;
	final String tag;

	CreateClassTask(RelationManager owner, int priority, String groupId,
			int memberType, int pageIndex, int pageSize,
			ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.groupId = groupId;
		this.memberType = memberType;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    // A new callback wraps this task so the result can reach owner, callback and tag.
	    RelationApi.createClass(groupId, memberType, pageIndex, pageSize, new CreateClassCallback(this));
	}
}
