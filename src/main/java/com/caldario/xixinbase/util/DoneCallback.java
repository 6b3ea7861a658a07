/*
 * Single-method callback that signals some work has finished.
 */
package com.caldario.xixinbase.util;

public interface DoneCallback {
	void onDone();
}
