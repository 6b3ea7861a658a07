/*
 * Turns DownloadAdapter events into ResultCallback calls for one request, with no scheduler.
 * onCode always reports a failure with an empty message.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * 请求回调适配器
 * 
 *
 */
final class ResultCallbackAdapter extends DownloadAdapter
{
	ResultCallbackAdapter(ResultCallback callback) 
	{
		this.callback = callback;
	}
	
	final ResultCallback callback;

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
			// Needs both error and code to be 0; for example, error 0 with code 0 calls onSuccess,
			// and code 7 calls onFailure(7, message).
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
