package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class CheckRelationsExistTask implements Runnable {
  final RelationManager owner;
  final int type;
  final int[] ids;
  final ResultCallback callback;

  CheckRelationsExistTask(RelationManager paramRelationManager, int paramInt, int[] paramArrayOfInt, ResultCallback paramResultCallback) {
    this.owner = paramRelationManager;
    this.type = paramInt;
    this.ids = paramArrayOfInt;
    this.callback = paramResultCallback;
  }

  /**
   * Checks all ids in one database call and posts the resulting int array to the owner's handler.
   */
  public void run() {
    int[] arrayOfInt = RelationDB.getInstance().isExist(this.type, this.ids);
    this.owner.handler.post(new DeliverRelationsExistTask(this, arrayOfInt));
  }
}
