/*
 * Loads data tied to an Activity through AsyncLoadData. The request reports to an
 * ActivityLoadListener, which keeps this task to read its url and callback once the response
 * arrives.
 */
package com.caldario.xixinbase.modules.relation.request;

import android.app.Activity;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

/**
 * 加载活动任务
 * 
 *
 */
final class ActivityLoadTask extends RelationTask 
{
	final Activity activity;
	
	@SuppressWarnings("rawtypes")
	final Map params;
	
	/**
	 * The key the listener passes to TaskScheduler.removeTask when the request finishes.
	 */
	final String url;
	
	final ResultCallback callback;
	
	ActivityLoadTask(int taskType, Activity activity, @SuppressWarnings("rawtypes") Map params, String url, ResultCallback callback) 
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
		// The listener gets this task so it can reach url and callback; no container ViewGroup is
		// passed, unlike ViewLoadTask.
		AsyncLoadData request = new AsyncLoadData(activity, params, new ActivityLoadListener(this), null, null);
		request.setNetType(3);
		request.useDefaultSettings();
		// Turns on the loader's progress display before the request starts.
		request.showProgress();
		request.execute();
	}
}
