package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request that joins a group by code, passing name as the code. JoinClassByCodeCallback
 * stamps and announces the joined group.
 */
class JoinClassByCodeTask extends RelationTask {
	final RelationManager owner;
	final String name;
	final int type;
	final ResultCallback callback;
	final String tag;

	JoinClassByCodeTask(RelationManager owner, int priority, String name,
			int type, ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.name = name;
		this.type = type;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    RelationApi.joinGroupByCode(name, type, new JoinClassByCodeCallback(this));
	}
}
