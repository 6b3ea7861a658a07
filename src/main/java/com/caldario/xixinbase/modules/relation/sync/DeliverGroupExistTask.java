/*
 * Runs on the owner's handler and passes the stored lookup result to the check's callback as a
 * boxed Boolean.
 */
package com.caldario.xixinbase.modules.relation.sync;

class DeliverGroupExistTask implements Runnable {
  final CheckGroupExistTask task;
  final boolean exists;

  DeliverGroupExistTask(CheckGroupExistTask task, boolean exists) {
    this.task = task;
    this.exists = exists;
  }

  public void run() {
    this.task.callback.onSuccess(Boolean.valueOf(this.exists));
  }
}
