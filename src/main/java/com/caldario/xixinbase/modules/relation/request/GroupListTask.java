/*
 * A RelationTask that loads a group list through AsyncLoadData when executed. The activity,
 * request params, view group and SimpleCallback go straight to the loader, and GroupListCallback
 * receives the outcome. A GroupInfoListToken sets the expected result type to List<GroupInfo>.
 * GroupListCallback reads the url and listener fields back when reporting.
 */
package com.caldario.xixinbase.modules.relation.request;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

final class GroupListTask extends RelationTask {
    final Activity activity;
    final Map params;
    final String url;
    final SimpleCallback options;

    GroupListTask(int taskType, Activity activity, Map params, String url, ResultCallback listener, ViewGroup group, SimpleCallback options) {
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
    	AsyncLoadData task = new AsyncLoadData(this.activity, this.params, new GroupListCallback(this), this.group, this.options);
        task.setNetType(3);
        GroupInfoListToken token = new GroupInfoListToken(this);
        // Without this type the loader would not know to build a List<GroupInfo> from the
        // response.
        task.setResultType((token).getType());
        task.execute();
    }
}
