/*
 * Stores a loaded public account on a pool thread, then posts completion to the manager's handler.
 * A refresh is dispatched only when modifyPublicAccount returns true, but completion is posted
 * either way, so the caller gets onSuccess even if no row changed.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class ModifyPublicAccountRunnable implements Runnable {
    final PublicAccountCallback task;
    final Object result;

    ModifyPublicAccountRunnable(PublicAccountCallback callback, Object result) {
        this.task = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // result must be a PublicAccountInfo, or the cast throws before completion is posted.
        if (RelationDB.getInstance().modifyPublicAccount((PublicAccountInfo) this.result)) {
            this.task.task.rm.dispatchRefresh(Integer.MAX_VALUE);
        }

        RelationManager manager = this.task.task.rm;
        manager.handler.post(new ModifyPublicAccountDoneRunnable(this));
    }
}
