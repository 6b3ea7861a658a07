/*
 * Carries a failure code from PagedViewListener into TaskScheduler.removeTask. onResult reports
 * that code with an empty message, and a null callback is skipped.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * 错误处理
 * 
 *
 */
class PagedViewFailureNotifier implements TaskCallback
{
	final PagedViewListener listener;
	
	final int code;
	
	PagedViewFailureNotifier(PagedViewListener listener, int code)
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
