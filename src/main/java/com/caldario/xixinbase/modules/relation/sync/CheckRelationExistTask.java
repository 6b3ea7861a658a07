package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class CheckRelationExistTask implements Runnable {
  final RelationManager owner;
  final int type;
  final long id;
  final int subType;
  final ResultCallback callback;

  CheckRelationExistTask(RelationManager paramRelationManager, int paramInt1, long paramLong, int paramInt2, ResultCallback paramResultCallback) {
    this.owner = paramRelationManager;
    this.type = paramInt1;
    this.id = paramLong;
    this.subType = paramInt2;
    this.callback = paramResultCallback;
  }

  /**
   * Checks type, id and sub type together on the running thread, then posts the answer to the
   * owner's handler.
   */
  public void run() {
    boolean bool = RelationDB.getInstance().isExist(this.type, this.id, this.subType);
    this.owner.handler.post(new DeliverRelationExistTask(this, bool));
  }
}
