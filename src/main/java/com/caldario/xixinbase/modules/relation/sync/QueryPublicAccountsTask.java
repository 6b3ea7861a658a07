package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class QueryPublicAccountsTask implements Runnable {
  final RelationManager owner;
  final int type;
  final ResultCallback callback;

  QueryPublicAccountsTask(RelationManager paramRelationManager, int paramInt, ResultCallback paramResultCallback) {
    this.owner = paramRelationManager;
    this.type = paramInt;
    this.callback = paramResultCallback;
  }

  /**
   * Queries by type on the running thread, then posts the list so the callback runs on the owner's
   * handler.
   */
  public void run() {
    List<PublicAccountInfo> localList = RelationDB.getInstance().queryPublicAccounts(this.type);
    this.owner.handler.post(new DeliverPublicAccountsTask(this, localList));
  }
}
