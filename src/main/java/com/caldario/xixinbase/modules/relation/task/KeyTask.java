package com.caldario.xixinbase.modules.relation.task;

/**
 * Equality with other RelationTasks depends on the key alone. Priority is ignored.
 */
class KeyTask extends RelationTask {
	final TaskScheduler scheduler;

	KeyTask(TaskScheduler scheduler, int priority) {
		super(priority);
		this.scheduler = scheduler;
	}

	// Only used as a lookup key for running tasks; never executed.
	@Override
	public void execute() {

	}
}
