package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.db.RelationDB;

/**
 * Runs on the pool thread. finishRequest is called here right after posting, so the key can be
 * released before the caller's onStart runs.
 */
class SavePublicAccountRunnable implements Runnable {
    final FollowPublicAccountCallback task;

    SavePublicAccountRunnable(FollowPublicAccountCallback callback) {
        this.task = callback;
    }

    @Override
    public void run() {
        RelationDB.getInstance().insertPublicAccount(this.task.task.info);
        // Integer.MAX_VALUE and the flag are passed as they are. This runs after the insert, so
        // the sync sees the new row.
        this.task.task.rm.fetchPublicAccount(new TypeTracker(this.task.task.rm, 2), Integer.MAX_VALUE, this.task.task.info.getPublicId(), true);
        RelationManager manager = this.task.task.rm;
        manager.handler.post(new RefreshPublicAccountRunnable(this));
        this.task.task.rm.finishTask(this.task.task.key);
    }
}
