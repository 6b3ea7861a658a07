/*
 * Last step of a public-account load, run on the manager's handler. It passes the stored result to
 * the caller's onSuccess, then finishes the key.
 */
package com.caldario.xixinbase.modules.relation.sync;

class ModifyPublicAccountDoneRunnable implements Runnable {
    final ModifyPublicAccountRunnable task;

    ModifyPublicAccountDoneRunnable(ModifyPublicAccountRunnable modifyRunnable) {
        this.task = modifyRunnable;
    }

    @Override
    public void run() {
        this.task.task.task.cb.onSuccess(this.task.result);
        this.task.task.task.rm.finishTask(this.task.task.task.key);
    }
}
