/*
 * Receives each listener of a running task that removeTask removes.
 */
package com.caldario.xixinbase.modules.relation.task;

import com.caldario.xixinbase.b.ResultCallback;

public interface TaskCallback {
	void onResult(ResultCallback callback);
}
