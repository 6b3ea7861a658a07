package com.caldario.xixinbase.modules.relation.sync;

class DeliverRelationExistTask implements Runnable {
  final CheckRelationExistTask task;
  final boolean exists;

  DeliverRelationExistTask(CheckRelationExistTask paramCheckRelationExistTask, boolean paramBoolean) {
    this.task = paramCheckRelationExistTask;
    this.exists = paramBoolean;
  }

  /**
   * Delivers the answer boxed as Boolean. callback must be non-null.
   */
  public void run() {
    this.task.callback.onSuccess(Boolean.valueOf(this.exists));
  }
}
