/*
 * A RelationTask that loads search data through AsyncLoadData using the stored activity, params,
 * view group and SimpleCallback. RelationSearchCallback receives the outcome. The result type
 * comes from a GroupListType built for this task. RelationSearchCallback reads the url and
 * listener back from this task as the key and direct receiver.
 */
package com.caldario.xixinbase.modules.relation.request;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

final class RelationSearchLoadTask extends RelationTask {
	
	final Activity activity;
    final Map params;
    final String url;
    final SimpleCallback options;

    RelationSearchLoadTask(int taskType, Activity activity, Map params, String url, ResultCallback listener, ViewGroup group, SimpleCallback options) {
        super(taskType);
        this.activity = activity;
        this.params = params;
        this.url = url;
        this.listener = listener;
        this.group = group;
        this.options = options;
    }

    final ViewGroup group;
    final ResultCallback listener;

    @Override
    public void execute() {
        AsyncLoadData loadData = new AsyncLoadData(this.activity, this.params, new RelationSearchCallback(this), this.group, this.options);
        loadData.setNetType(3);
        GroupListType listType = new GroupListType(this);
        // The loader needs this type before execute so it can build the result.
        loadData.setResultType(listType.getType());
        loadData.execute();
    }
}
