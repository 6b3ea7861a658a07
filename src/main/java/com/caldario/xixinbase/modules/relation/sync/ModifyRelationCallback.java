/*
 * Handles the reply to a message-type change. The local DB write is only submitted to the pool,
 * while onSuccess and finishTask run right away, so the caller can hear of success before the
 * stored type changes.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ThreadPoolManager;

class ModifyRelationCallback extends ResultCallback {
    final ModifyRelationTask task;

    ModifyRelationCallback(ModifyRelationTask modifyTask) {
        this.task = modifyTask;
    }

    @Override
    public void onSuccess(Object result) {
        ThreadPoolManager.getInstance().submitHigh(new ModifyPublicAccountMsgStatusRunnable(this), 10);
        this.task.cb.onSuccess(result);
        this.task.rm.finishTask(this.task.key);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
