/*
 * Handles the public-account load reply. Success hands the raw result to
 * ModifyPublicAccountRunnable on the pool, which stores it and has the handler finish the key.
 * Failure forwards the code and fails the key here.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ThreadPoolManager;

class PublicAccountCallback extends ResultCallback {
    final PublicAccountTask task;

    PublicAccountCallback(PublicAccountTask accountTask) {
        this.task = accountTask;
    }

    @Override
    public void onSuccess(Object result) {
        ThreadPoolManager.getInstance().submitHigh(new ModifyPublicAccountRunnable(this, result), 10);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
