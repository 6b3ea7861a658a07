/*
 * Sends applyCode and userRole to RelationApi.joinGroupByCode; JoinClassByCodeCallback then reads
 * owner, callback and tag from this task to report the outcome.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued request that joins a class by its apply code. JoinClassByCodeCallback
 * stamps and announces the joined group.
 */
class JoinClassByCodeTask extends RelationTask {
	final RelationManager owner;
	final String applyCode;
	/**
	 * Sent with the code as given; the callback stamps qunType 4 and classType 6 on the returned
	 * group whatever this value is.
	 */
	final int userRole;
	final ResultCallback callback;
	final String tag;

	JoinClassByCodeTask(RelationManager owner, int priority, String applyCode,
			int userRole, ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.applyCode = applyCode;
		this.userRole = userRole;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    RelationApi.joinGroupByCode(applyCode, userRole, new JoinClassByCodeCallback(this));
	}
}
