package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

class DiscussionListTask extends RelationTask {
	final RelationManager owner;
	final ResultCallback callback;

	DiscussionListTask(RelationManager owner, int priority, ResultCallback callback) {
		super(priority);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void execute() {
	    // The caller's callback goes straight to the request, so no finishTask by tag happens here.
	    RelationApi.fetchDiscussionList(callback);
	}
}
