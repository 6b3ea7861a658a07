/*
 * Carries a failure code from FollowRequestListener into TaskScheduler.removeTask. onResult
 * reports that code with an empty message, and a null callback is skipped.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * 错误通知处理
 * 
 *
 */
class FailureNotifier implements TaskCallback
{
	final FollowRequestListener listener;
	
	final int code;
	
	FailureNotifier(FollowRequestListener listener, int code)
	{
		this.listener = listener;
		this.code = code;
	}

	@Override
	public void onResult(ResultCallback callback) 
	{
		if(callback != null)
		{
			callback.onFailure(code, "");
		}
	}
}
