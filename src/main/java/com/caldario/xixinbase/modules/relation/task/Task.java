/*
 * Contract TaskScheduler needs: priority for ordering, key for duplicates, execute, listeners.
 */
package com.caldario.xixinbase.modules.relation.task;

import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

public interface Task {
	int getPriority();

	Object getKeyValue();

	void execute();

	List<ResultCallback> getListeners();
}
