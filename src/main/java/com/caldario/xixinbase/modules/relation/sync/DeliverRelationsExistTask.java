/*
 * Runs on the owner's handler and passes the int array from CheckRelationsExistTask to that task's
 * callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

class DeliverRelationsExistTask implements Runnable {
  final CheckRelationsExistTask task;
  final int[] results;

  DeliverRelationsExistTask(CheckRelationsExistTask task, int[] results) {
    this.task = task;
    this.results = results;
  }

  public void run() {
    this.task.callback.onSuccess(this.results);
  }
}
