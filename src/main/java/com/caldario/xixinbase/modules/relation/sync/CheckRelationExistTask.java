package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class CheckRelationExistTask implements Runnable {
  final RelationManager owner;
  final int type;
  final long id;
  final int subType;
  final ResultCallback callback;

  CheckRelationExistTask(RelationManager owner, int type, long id, int subType, ResultCallback callback) {
    this.owner = owner;
    this.type = type;
    this.id = id;
    this.subType = subType;
    this.callback = callback;
  }

  /**
   * Checks type, id and sub type together on the running thread, then posts the answer to the
   * owner's handler.
   */
  public void run() {
    boolean exists = RelationDB.getInstance().isExist(this.type, this.id, this.subType);
    this.owner.handler.post(new DeliverRelationExistTask(this, exists));
  }
}
