/*
 * Handles the follow reply. On success the caller is not called here: SavePublicAccountRunnable
 * stores the account on a pool thread and signals the caller later. On failure the code is
 * forwarded and the key failed.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ThreadPoolManager;

class FollowPublicAccountCallback extends ResultCallback {
    final FollowPublicAccountTask task;

    FollowPublicAccountCallback(FollowPublicAccountTask followTask) {
        this.task = followTask;
    }

    @Override
    public void onSuccess(Object result) {
        ThreadPoolManager.getInstance().submitHigh(new SavePublicAccountRunnable(this), 10);
    }

    @Override
    public void onFailure(int code, Object result) {
        this.task.cb.onFailure(code, result);
        this.task.rm.failTask(this.task.key, code);
    }
}
