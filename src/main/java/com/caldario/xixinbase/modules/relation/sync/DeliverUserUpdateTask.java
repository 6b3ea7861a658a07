package com.caldario.xixinbase.modules.relation.sync;

class DeliverUserUpdateTask implements Runnable {
  final UpdateUserInfoTask task;

  DeliverUserUpdateTask(UpdateUserInfoTask paramUpdateUserInfoTask) {
    this.task = paramUpdateUserInfoTask;
  }

  /**
   * Hands back the same user object that was written.
   */
  public void run() {
    this.task.callback.onSuccess(this.task.user);
  }
}
