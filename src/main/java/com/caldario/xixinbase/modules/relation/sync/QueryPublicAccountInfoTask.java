/*
 * Looks up one public account by its id on the running thread and posts the result to the owner's
 * handler, where DeliverPublicAccountInfoTask gives it to the callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class QueryPublicAccountInfoTask implements Runnable {
  final RelationManager owner;
  final long publicId;
  /**
   * Must be non-null, as the delivery calls it without a check.
   */
  final ResultCallback callback;

  QueryPublicAccountInfoTask(RelationManager owner, long publicId, ResultCallback callback) {
    this.owner = owner;
    this.publicId = publicId;
    this.callback = callback;
  }

  public void run() {
    PublicAccountInfo publicAccountInfo = RelationDB.getInstance().queryPublicAccountInfoByPublicId(this.publicId);
    this.owner.handler.post(new DeliverPublicAccountInfoTask(this, publicAccountInfo));
  }
}
