package com.caldario.xixinbase.modules.relation.sync;

/**
 * Runs on the manager's handler. The key is released only after onStart, unlike the follow
 * path.
 */
class DeletePublicAccountDoneRunnable implements Runnable {
    final DeletePublicAccountRunnable task;

    DeletePublicAccountDoneRunnable(DeletePublicAccountRunnable deleteRunnable) {
        this.task = deleteRunnable;
    }

    @Override
    public void run() {
        this.task.task.task.cb.onStart();
        this.task.task.task.rm.finishTask(this.task.task.task.key);
    }
}
