/*
 * A RelationTask that sends the offline-notification request with AsyncHttpRequest, using
 * OffLineNotification as the result type. OffLineNotificationCallback handles the outcome. Unlike
 * GroupVerifyTask, it does not call setSingleResult.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.OffLineNotification;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

final class OffLineNotificationTask extends RelationTask {

    final Map params;
    final String url;

    OffLineNotificationTask(int taskType, Map params, String url, ResultCallback listener) {
        super(taskType);
        this.params = params;
        this.url = url;
        this.listener = listener;
    }

    final ResultCallback listener;

    @Override
    public void execute() {
    	AsyncHttpRequest request = new AsyncHttpRequest(this.params, new OffLineNotificationCallback(this));
        request.setNetType(3);
        request.setResultType(OffLineNotification.class);
        // Only params reach the request; url and listener are read back by the callback.
        request.execute();
    }
}
