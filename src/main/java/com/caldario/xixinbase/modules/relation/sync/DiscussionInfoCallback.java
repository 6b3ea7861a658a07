/*
 * Completes a DiscussionInfoTask: success stores the returned GroupInfo through a pooled runnable,
 * then answers the caller and finishes the key; failure answers the caller before failTask.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.ThreadPoolManager;

class DiscussionInfoCallback extends ResultCallback {
    final DiscussionInfoTask task;

    DiscussionInfoCallback(DiscussionInfoTask infoTask) {
        this.task = infoTask;
    }

    @Override
    public void onSuccess(Object result) {
        GroupInfo info = (GroupInfo) result;
        info.setQunType(2);
        // submitHigh queues the insert, so the caller may hear of success before it is stored.
        ThreadPoolManager.getInstance().submitHigh(new InsertGroupInfoRunnable(this, info), 10);
        this.task.cb.onSuccess(result);
        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
