package com.caldario.xixinbase.modules.relation.sync;

class NotifyFlagTask implements Runnable {
  final SomeRoleCheckRunnable owner;
  final boolean flag;

  NotifyFlagTask(SomeRoleCheckRunnable owner, boolean flag) {
    this.owner = owner;
    this.flag = flag;
  }

  /**
   * Hands the flag to the check's callback as its result.
   */
  public void run() {
    this.owner.callback.onSuccess(this.flag);
  }
}
