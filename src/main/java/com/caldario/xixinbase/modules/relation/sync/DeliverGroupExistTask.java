package com.caldario.xixinbase.modules.relation.sync;

class DeliverGroupExistTask implements Runnable {
  final CheckGroupExistTask task;
  final boolean exists;

  DeliverGroupExistTask(CheckGroupExistTask paramCheckGroupExistTask, boolean paramBoolean) {
    this.task = paramCheckGroupExistTask;
    this.exists = paramBoolean;
  }

  /**
   * Delivers the answer boxed as Boolean. callback must be non-null.
   */
  public void run() {
    this.task.callback.onSuccess(Boolean.valueOf(this.exists));
  }
}
