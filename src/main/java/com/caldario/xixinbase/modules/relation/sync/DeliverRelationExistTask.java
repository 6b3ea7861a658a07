/*
 * Runs on the owner's handler and reports to the check's callback, as a boxed Boolean, whether the
 * type, group and user combination exists.
 */
package com.caldario.xixinbase.modules.relation.sync;

class DeliverRelationExistTask implements Runnable {
  final CheckRelationExistTask task;
  final boolean exists;

  DeliverRelationExistTask(CheckRelationExistTask task, boolean exists) {
    this.task = task;
    this.exists = exists;
  }

  public void run() {
    this.task.callback.onSuccess(Boolean.valueOf(this.exists));
  }
}
