package com.caldario.xixinbase.modules.relation.sync;

/**
 * Posted to the manager's handler. The caller gets onStart, not onSuccess, for a follow.
 */
class RefreshPublicAccountRunnable implements Runnable {
    final SavePublicAccountRunnable task;

    RefreshPublicAccountRunnable(SavePublicAccountRunnable saveRunnable) {
        this.task = saveRunnable;
    }

    @Override
    public void run() {
        this.task.task.task.cb.onStart();
    }
}
