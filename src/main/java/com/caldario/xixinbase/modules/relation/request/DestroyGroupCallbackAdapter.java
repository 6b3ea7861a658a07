/*
 * Turns DownloadAdapter events into ResultCallback calls for a single request, with no scheduler.
 * onCode always reports a failure with an empty message.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * 回调适配器
 * 
 *
 */
final class DestroyGroupCallbackAdapter extends DownloadAdapter
{
	final ResultCallback callback;
	
	DestroyGroupCallbackAdapter(ResultCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onCode(int code) 
	{
		if(callback != null)
		{
			callback.onFailure(code, "");
		}
	}

	@Override
	public void onError(Object result, int error, int code, String message) 
	{
		if(callback != null)
		{
			// Needs both error and code to be 0; any non-zero value sends the code and message to
			// onFailure.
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
