/*
 * Receives the outcome of one FollowRequestTask. Each event first removes the task from
 * TaskScheduler by its URL, passing along a notifier with the same outcome, and then reports to
 * the task's own callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.modules.relation.task.TaskScheduler;

/**
 * 关注请求监听器
 * 
 *
 */
class FollowRequestListener extends DownloadAdapter
{
	final FollowRequestTask task;
	
	FollowRequestListener(FollowRequestTask task)
	{
		this.task = task;
	}

	@Override
	public void onCode(int code) 
	{
		// Removal comes first; the FailureNotifier lets removeTask pass this same code to other
		// callbacks through onResult.
		TaskScheduler.getInstance().removeTask(task.url, new FailureNotifier(this, code));
		if(task.callback != null)
		{
			task.callback.onFailure(code, "");
		}
	}

	@Override
	public void onError(Object result, int error, int code, String message) 
	{
		TaskScheduler.getInstance().removeTask(task.url, new SuccessNotifier(this, error, code, result, message));
		if(task.callback != null)
		{
			// Only error 0 and code 0 count as success; for example, error 2 with code 0 reports
			// onFailure(0, message).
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
