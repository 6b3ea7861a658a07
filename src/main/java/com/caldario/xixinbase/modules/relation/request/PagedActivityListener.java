/*
 * Receives the outcome of one PagedActivityTask. Each event first removes the task from
 * TaskScheduler by its URL, passing along a notifier with the same outcome, and then reports to
 * the task's own callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

/**
 * 加载分页监听器
 * 
 *
 */
class PagedActivityListener extends DownloadAdapter
{
	final PagedActivityTask task;
	
	PagedActivityListener(PagedActivityTask task)
	{
		this.task = task;
	}

	@Override
	public void onCode(int code) 
	{
		// Removal comes first; the PagedFailureNotifier lets removeTask pass this same code to
		// other callbacks through onResult.
		TaskScheduler.getInstance().removeTask(task.url, new PagedFailureNotifier(this, code));
		if(task.callback != null)
		{
			task.callback.onFailure(code, "");
		}
	}

	@Override
	public void onError(Object result, int error, int code, String message) 
	{
		TaskScheduler.getInstance().removeTask(task.url, new PagedSuccessNotifier(this, error, code, result, message));
		if(task.callback != null)
		{
			// Only error 0 and code 0 count as success; any non-zero value reports the code and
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
