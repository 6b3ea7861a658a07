package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class CheckGroupExistTask implements Runnable {
  final RelationManager owner;
  final int type;
  final long id;
  final ResultCallback callback;

  CheckGroupExistTask(RelationManager owner, int type, long id, ResultCallback callback) {
    this.owner = owner;
    this.type = type;
    this.id = id;
    this.callback = callback;
  }

  /**
   * Runs the existence check on the running thread and posts the answer to the owner's handler.
   */
  public void run() {
    boolean exists = RelationDB.getInstance().isExistGroup(this.type, this.id);
    this.owner.handler.post(new DeliverGroupExistTask(this, exists));
  }
}
