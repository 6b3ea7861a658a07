/*
 * A RelationTask that sends the group-verify request with AsyncHttpRequest, marked as a single
 * result of type GroupInfo.VerifyGroupInfo. The outcome goes to GroupVerifyCallback. Only params
 * reach the request itself; the callback reads url and listener back from this task when the
 * response arrives.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

final class GroupVerifyTask extends RelationTask {
    final Map params;
    final String url;

    GroupVerifyTask(int taskType, Map params, String url, ResultCallback listener) {
        super(taskType);
        this.params = params;
        this.url = url;
        this.listener = listener;
    }

    final ResultCallback listener;

    @Override
    public void execute() {
    	AsyncHttpRequest request = new AsyncHttpRequest(this.params, new GroupVerifyCallback(this));
        request.setNetType(3);
        request.setResultType(GroupInfo.VerifyGroupInfo.class);
        request.setSingleResult();
        request.execute();
    }
}
