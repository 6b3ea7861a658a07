/*
 * Runs on the owner's handler and passes the public account list queried by type to the query
 * task's callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import java.util.List;

class DeliverPublicAccountsTask implements Runnable {
  final QueryPublicAccountsTask task;
  final List accounts;

  DeliverPublicAccountsTask(QueryPublicAccountsTask task, List accounts) {
    this.task = task;
    this.accounts = accounts;
  }

  public void run() {
    this.task.callback.onSuccess(this.accounts);
  }
}
