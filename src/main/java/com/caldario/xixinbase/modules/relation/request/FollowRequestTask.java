/*
 * Sends a follow-related request through AsyncHttpRequest, with no Activity, container or progress
 * display. The result goes to a FollowRequestListener, which keeps this task to read its url and
 * callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

/**
 * 关注请求任务
 * 
 *
 */
final class FollowRequestTask extends RelationTask
{
	@SuppressWarnings("rawtypes")
	final Map params;
	
	/**
	 * The key FollowRequestListener passes to TaskScheduler.removeTask when the request finishes.
	 */
	final String url;
	
	final ResultCallback callback;
	
	FollowRequestTask(int taskType, @SuppressWarnings("rawtypes") Map params, String url, ResultCallback callback) 
	{
		super(taskType);
		this.params = params;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void execute()
	{
		// The listener gets this task so it can reach url and callback once the response arrives.
		AsyncHttpRequest request = new AsyncHttpRequest(params, new FollowRequestListener(this));
		request.setNetType(3);
		request.useDefaultSettings();
		request.execute();
	}
}
