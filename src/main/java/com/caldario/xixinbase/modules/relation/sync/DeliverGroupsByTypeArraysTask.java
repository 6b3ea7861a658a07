/*
 * Runs on the owner's handler and passes the group list from QueryGroupsByTypeArraysTask to its
 * callback, with members already filled when refresh was set.
 */
package com.caldario.xixinbase.modules.relation.sync;

import java.util.List;

class DeliverGroupsByTypeArraysTask implements Runnable {
  final QueryGroupsByTypeArraysTask task;
  final List groups;

  DeliverGroupsByTypeArraysTask(QueryGroupsByTypeArraysTask task, List groups) {
    this.task = task;
    this.groups = groups;
  }

  public void run() {
    this.task.callback.onSuccess(this.groups);
  }
}
