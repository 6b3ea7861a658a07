package com.caldario.xixinbase.modules.relation.sync;

import java.util.List;

class DeliverGroupsByTypesTask implements Runnable {
  final QueryGroupsByTypesTask task;
  final List groups;

  DeliverGroupsByTypesTask(QueryGroupsByTypesTask paramQueryGroupsByTypesTask, List paramList) {
    this.task = paramQueryGroupsByTypesTask;
    this.groups = paramList;
  }

  /**
   * Runs on the owner's handler. callback must be non-null.
   */
  public void run() {
    this.task.callback.onSuccess(this.groups);
  }
}
