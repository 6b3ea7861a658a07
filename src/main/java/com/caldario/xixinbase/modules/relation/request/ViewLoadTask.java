/*
 * Loads data through AsyncLoadData for an Activity and hands AsyncLoadData a container ViewGroup
 * as well. The outcome goes to a ViewLoadListener, which keeps this task to read its url and
 * callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

/**
 * 加载视图任务
 * 
 *
 */
final class ViewLoadTask extends RelationTask
{
	final Activity activity;
	
	@SuppressWarnings("rawtypes")
	final Map params;
	
	/**
	 * The key ViewLoadListener passes to TaskScheduler.removeTask when the request finishes.
	 */
	final String url;
	
	final ResultCallback callback;
	
	/**
	 * Passed to AsyncLoadData in execute, the only difference from ActivityLoadTask's request.
	 */
	final ViewGroup container;
	
	ViewLoadTask(int taskType, Activity activity, @SuppressWarnings("rawtypes") Map params, String url, ResultCallback callback, ViewGroup container) 
	{
		super(taskType);
		this.activity = activity;
		this.params = params;
		this.url = url;
		this.callback = callback;
		this.container = container;
	}

	@Override
	public void execute()
	{
		// The container takes the fourth argument, where ActivityLoadTask and the paged tasks pass
		// null.
		AsyncLoadData request = new AsyncLoadData(activity, params, new ViewLoadListener(this), container, null);
		request.setNetType(3);
		request.useDefaultSettings();
		request.showProgress();
		request.execute();
	}
}
