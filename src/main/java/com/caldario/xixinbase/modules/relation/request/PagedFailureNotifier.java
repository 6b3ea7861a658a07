/*
 * Carries a failure code from PagedActivityListener into TaskScheduler.removeTask. onResult
 * reports that code with an empty message, and a null callback is skipped.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * 结果通知
 * 
 *
 */
class PagedFailureNotifier implements TaskCallback
{
	final PagedActivityListener listener;
	
	final int code;
	
	PagedFailureNotifier(PagedActivityListener listener, int code)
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
