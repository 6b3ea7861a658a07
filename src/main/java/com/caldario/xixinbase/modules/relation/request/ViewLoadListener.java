/*
 * Receives the outcome of one ViewLoadTask. Each event first removes the task from TaskScheduler
 * by its URL, passing along a notifier with the same outcome, and then reports to the task's own
 * callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

/**
 * 加载视图监听器
 * 
 *
 */
class ViewLoadListener extends DownloadAdapter
{
	final ViewLoadTask task;
	
	ViewLoadListener(ViewLoadTask task)
	{
		this.task = task;
	}

	@Override
	public void onCode(int code) 
	{
		// Removal comes first; the ViewFailureNotifier lets removeTask pass this same code to
		// other callbacks through onResult.
		TaskScheduler.getInstance().removeTask(task.url, new ViewFailureNotifier(this, code));
		if(task.callback != null)
		{
			task.callback.onFailure(code, "");
		}
	}

	@Override
	public void onError(Object result, int error, int code, String message) 
	{
		TaskScheduler.getInstance().removeTask(task.url, new ViewSuccessNotifier(this, error, code, result, message));
		if(task.callback != null)
		{
			// Only error 0 and code 0 count as success; any other pair reports the code and
			// message as a failure.
			if(error == 0 && code == 0)
			{
				task.callback.onSuccess(result);
			}
			else
			{
				task.callback.onFailure(code, message);
			}
		}
	}
}
