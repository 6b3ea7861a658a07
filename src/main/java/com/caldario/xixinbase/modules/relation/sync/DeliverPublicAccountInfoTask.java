/*
 * Runs on the owner's handler and passes the public account info that QueryPublicAccountInfoTask
 * looked up by id to that task's callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class DeliverPublicAccountInfoTask implements Runnable {
  final QueryPublicAccountInfoTask task;
  final PublicAccountInfo info;

  DeliverPublicAccountInfoTask(QueryPublicAccountInfoTask task, PublicAccountInfo info) {
    this.task = task;
    this.info = info;
  }

  public void run() {
    this.task.callback.onSuccess(this.info);
  }
}
