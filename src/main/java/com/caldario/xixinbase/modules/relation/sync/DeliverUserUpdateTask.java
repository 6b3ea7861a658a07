/*
 * Runs on the owner's handler and reports the user object just written to the database back to the
 * update's callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

class DeliverUserUpdateTask implements Runnable {
  final UpdateUserInfoTask task;

  DeliverUserUpdateTask(UpdateUserInfoTask task) {
    this.task = task;
  }

  public void run() {
    this.task.callback.onSuccess(this.task.user);
  }
}
