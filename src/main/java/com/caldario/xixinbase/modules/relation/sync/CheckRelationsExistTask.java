package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class CheckRelationsExistTask implements Runnable {
  final RelationManager owner;
  final int userId;
  final int[] types;
  final ResultCallback callback;

  CheckRelationsExistTask(RelationManager owner, int userId, int[] types, ResultCallback callback) {
    this.owner = owner;
    this.userId = userId;
    this.types = types;
    this.callback = callback;
  }

  /**
   * Checks all types in one database call and posts the resulting int array to the owner's handler.
   */
  public void run() {
    int[] results = RelationDB.getInstance().isExist(this.userId, this.types);
    this.owner.handler.post(new DeliverRelationsExistTask(this, results));
  }
}
