/*
 * Listener that is handed an integer status when a status change is reported.
 */
package com.caldario.xixinbase.modules.relation.callback;

/**
 * 状态变化通知
 *
 */
public interface StatusCallback
{
	void onStatus(int status);
}
