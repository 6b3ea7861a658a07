package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request for the user's role in the class classId. MyClassRoleCallback forwards the result
 * and then calls finishTask with tag.
 */
class MyClassRoleTask extends RelationTask {
	final RelationManager owner;
	final long classId;
	final ResultCallback callback;
	final String tag;

	MyClassRoleTask(RelationManager owner, int priority, long classId,
			ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.classId = classId;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    RelationApi.getMyClassRole(classId, new MyClassRoleCallback(this));
	}
}
