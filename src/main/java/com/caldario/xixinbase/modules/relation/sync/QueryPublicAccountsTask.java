/*
 * Reads the public accounts of one type from the database on the running thread and posts the list
 * to the owner's handler for the callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class QueryPublicAccountsTask implements Runnable {
  final RelationManager owner;
  /**
   * Passed as is to queryPublicAccounts to select which accounts come back.
   */
  final int type;
  final ResultCallback callback;

  QueryPublicAccountsTask(RelationManager owner, int type, ResultCallback callback) {
    this.owner = owner;
    this.type = type;
    this.callback = callback;
  }

  public void run() {
    List<PublicAccountInfo> list = RelationDB.getInstance().queryPublicAccounts(this.type);
    this.owner.handler.post(new DeliverPublicAccountsTask(this, list));
  }
}
