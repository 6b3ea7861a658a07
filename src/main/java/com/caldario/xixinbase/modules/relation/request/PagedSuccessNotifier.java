/*
 * Stores one finished paged load's error, code, result and message, so TaskScheduler.removeTask
 * can pass that outcome on to other callbacks through onResult.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.TaskCallback;

/**
 * 成功通知器
 * 
 *
 */
class PagedSuccessNotifier implements TaskCallback
{
	final PagedActivityListener listener;
	
	final int error;
	
	final int code;
	
	final Object result;
	
	final String message;

	PagedSuccessNotifier(PagedActivityListener listener, int error, int code, Object result, String message)
	{
		this.listener = listener;
		this.error = error;
		this.code = code;
		this.result = result;
		this.message = message;
	}

	@Override
	public void onResult(ResultCallback callback) 
	{
		if(callback != null)
		{
			// Same rule as PagedActivityListener: only error 0 and code 0 deliver the result;
			// otherwise the code and message go to onFailure.
			if(error == 0 && code == 0)
			{
				callback.onSuccess(result);
			}
			else
			{
				callback.onFailure(code, message);
			}
		}
	}
}
