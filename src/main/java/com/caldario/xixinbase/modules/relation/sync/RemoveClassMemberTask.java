package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request for one page of class member info. pageIndex is kept so the callback can pass it
 * to notifyMemberRemoved with type 4.
 */
class RemoveClassMemberTask extends RelationTask {
	final RelationManager owner;
	final long groupId;
	final int pageIndex;
	final ResultCallback callback;
	final String tag;

	RemoveClassMemberTask(RelationManager owner, int priority, long groupId,
			int pageIndex, ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.groupId = groupId;
		this.pageIndex = pageIndex;
		this.callback = callback;
		this.tag = tag;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void execute() {
	    RelationApi.removeClassMember(groupId, pageIndex, new RemoveClassMemberCallback(this));
	}
}
