/*
 * Runs on the owner's handler and passes the GroupInfo found by QueryGroupInfoTask to that task's
 * callback unchanged.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class DeliverGroupInfoTask implements Runnable {
  final QueryGroupInfoTask task;
  final GroupInfo info;

  DeliverGroupInfoTask(QueryGroupInfoTask task, GroupInfo info) {
    this.task = task;
    this.info = info;
  }

  public void run() {
    this.task.callback.onSuccess(this.info);
  }
}
