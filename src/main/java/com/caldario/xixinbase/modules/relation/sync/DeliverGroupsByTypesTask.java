/*
 * Runs on the owner's handler and hands the group list found by QueryGroupsByTypesTask to that
 * task's callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import java.util.List;

class DeliverGroupsByTypesTask implements Runnable {
  final QueryGroupsByTypesTask task;
  final List groups;

  DeliverGroupsByTypesTask(QueryGroupsByTypesTask task, List groups) {
    this.task = task;
    this.groups = groups;
  }

  public void run() {
    this.task.callback.onSuccess(this.groups);
  }
}
