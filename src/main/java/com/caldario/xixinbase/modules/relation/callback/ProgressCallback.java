/*
 * Listener that reports progress as total and finished counts plus an operation code.
 */
package com.caldario.xixinbase.modules.relation.callback;

/**
 * 进度回调
 *
 */
public interface ProgressCallback
{
	void onProgress(int totalCount, int finishedCount, int operation);
}
