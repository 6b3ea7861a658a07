package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class CheckRelationExistTask implements Runnable {
  final RelationManager owner;
  final int groupType;
  final long groupId;
  final int userId;
  final ResultCallback callback;

  CheckRelationExistTask(RelationManager owner, int groupType, long groupId, int userId, ResultCallback callback) {
    this.owner = owner;
    this.groupType = groupType;
    this.groupId = groupId;
    this.userId = userId;
    this.callback = callback;
  }

  /**
   * Checks groupType, groupId and userId together on the running thread, then posts the answer to
   * the owner's handler.
   */
  public void run() {
    boolean exists = RelationDB.getInstance().isExist(this.groupType, this.groupId, this.userId);
    this.owner.handler.post(new DeliverRelationExistTask(this, exists));
  }
}
