/*
 * Receives the download outcome for one ActivityLoadTask. Each event first asks TaskScheduler to
 * remove the task by its URL, passing along a notifier that holds the same outcome, and then
 * reports to the task's own callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

/**
 * 加载活动监听器
 * 
 *
 */
class ActivityLoadListener extends DownloadAdapter
{
	final ActivityLoadTask task;
	
	ActivityLoadListener(ActivityLoadTask task)
	{
		this.task = task;
	}

	@Override
	public void onCode(int code) 
	{
		// The removal runs before the task's callback; the notifier lets removeTask pass this same
		// failure code to other callbacks through onResult.
		TaskScheduler.getInstance().removeTask(task.url, new ActivityFailureNotifier(this, code));
		if(task.callback != null)
		{
			task.callback.onFailure(code, "");
		}
	}

	@Override
	public void onError(Object result, int error, int code, String message) 
	{
		TaskScheduler.getInstance().removeTask(task.url, new ActivitySuccessNotifier(this, error, code, result, message));
		if(task.callback != null)
		{
			// Success needs both error and code to be 0; for example, error 0 with code 5 reports
			// a failure with code 5 and the message.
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
