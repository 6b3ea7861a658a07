/*
 * Relation task that, when executed, sends its params through an AsyncHttpRequest whose
 * HttpRequestListener reports back to this task's callback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

final class HttpRequestTask extends RelationTask {
    final ResultCallback callback;
    final Map params;
    /**
     * Not handed to AsyncHttpRequest here; HttpRequestListener uses it as the key for
     * TaskScheduler.removeTask.
     */
    final String url;

    HttpRequestTask(int priority, Map params, String url, ResultCallback callback) {
        super(priority);
        this.params = params;
        this.url = url;
        this.callback = callback;
    }
    
    @Override
    public void execute() {
        // A fresh listener is made on each execute call.
        HttpRequestListener listener = new HttpRequestListener(this);
        AsyncHttpRequest request = new AsyncHttpRequest(params, listener, 2);
        request.setNetType(3);
        request.prepare();
        request.execute();
    }
}
