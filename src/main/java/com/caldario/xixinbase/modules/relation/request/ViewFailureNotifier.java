/*
 * Carries a failure code from ViewLoadListener into TaskScheduler.removeTask. onResult reports
 * that code with an empty message, and a null callback is skipped.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * 错误通知处理
 * 
 *
 */
class ViewFailureNotifier implements TaskCallback
{
	final ViewLoadListener listener;
	
	final int code;
	
	ViewFailureNotifier(ViewLoadListener listener, int code)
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
