package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class CheckRelationsExistTask implements Runnable {
  final RelationManager owner;
  final int type;
  final int[] ids;
  final ResultCallback callback;

  CheckRelationsExistTask(RelationManager owner, int type, int[] ids, ResultCallback callback) {
    this.owner = owner;
    this.type = type;
    this.ids = ids;
    this.callback = callback;
  }

  /**
   * Checks all ids in one database call and posts the resulting int array to the owner's handler.
   */
  public void run() {
    int[] results = RelationDB.getInstance().isExist(this.type, this.ids);
    this.owner.handler.post(new DeliverRelationsExistTask(this, results));
  }
}
