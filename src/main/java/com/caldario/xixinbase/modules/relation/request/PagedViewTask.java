/*
 * Loads paged data tied to an Activity through AsyncLoadData and reports to a PagedViewListener.
 * The request is set up the same way as in PagedActivityTask, including the markCancelled call.
 */
package com.caldario.xixinbase.modules.relation.request;

import android.app.Activity;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

/**
 * 加载分页视图请求任务
 * 
 *
 */
final class PagedViewTask extends RelationTask 
{
	final Activity activity;
	
	@SuppressWarnings("rawtypes")
	final Map params;
	
	/**
	 * The key PagedViewListener passes to TaskScheduler.removeTask when the request finishes.
	 */
	final String url;
	
	final ResultCallback callback;
	
	PagedViewTask(int taskType, Activity activity, @SuppressWarnings("rawtypes") Map params, String url, ResultCallback callback) 
	{
		super(taskType);
		this.activity = activity;
		this.params = params;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void execute() 
	{
		// No container ViewGroup is passed; the listener keeps this task to reach url and
		// callback.
		AsyncLoadData request = new AsyncLoadData(activity, params, new PagedViewListener(this), null, null);
		request.setNetType(3);
		// Called after setNetType and before useDefaultSettings, in the same order as
		// PagedActivityTask.
		request.markCancelled();
		request.useDefaultSettings();
		request.showProgress();
		request.execute();
	}
}
