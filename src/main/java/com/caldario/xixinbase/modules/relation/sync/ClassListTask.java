package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Hands the caller's callback straight to the request, so no finishTask by tag runs afterwards.
 */
class ClassListTask extends RelationTask {
	final RelationManager owner;
	final ResultCallback callback;

	ClassListTask(RelationManager owner, int priority, ResultCallback callback) {
		super(priority);
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void execute() {
	    RelationApi.fetchClassList(callback);
	}

}
