package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.request.RelationApi;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

/**
 * Queued creation of a class from its name, period, grade and school. CreateClassCallback stamps
 * the returned group, notifies the owner and then calls finishTask with tag.
 */
class CreateClassTask extends RelationTask {
	final RelationManager owner;
	final String className;
	final int period;
	final int grade;
	final int schoolId;
	final ResultCallback callback;
	final String tag;

	CreateClassTask(RelationManager owner, int priority, String className,
			int period, int grade, int schoolId,
			ResultCallback callback, String tag) {
		super(priority);
		this.owner = owner;
		this.className = className;
		this.period = period;
		this.grade = grade;
		this.schoolId = schoolId;
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void execute() {
	    // A new callback wraps this task so the result can reach owner, callback and tag.
	    RelationApi.createClass(className, period, grade, schoolId, new CreateClassCallback(this));
	}
}
