package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class QueryGroupInfoTask implements Runnable {
  final RelationManager owner;
  final int groupType;
  final long groupId;
  final ResultCallback callback;

  QueryGroupInfoTask(RelationManager paramRelationManager, int paramInt, long paramLong, ResultCallback paramResultCallback) {
    this.owner = paramRelationManager;
    this.groupType = paramInt;
    this.groupId = paramLong;
    this.callback = paramResultCallback;
  }

  /**
   * Queries the database on the running thread, then posts whatever it returns to the owner's
   * handler, so the callback runs on that handler's thread.
   */
  public void run() {
    GroupInfo localGroupInfo = RelationDB.getInstance().queryGroupInfo(this.groupType, this.groupId);
    this.owner.handler.post(new DeliverGroupInfoTask(this, localGroupInfo));
  }
}
