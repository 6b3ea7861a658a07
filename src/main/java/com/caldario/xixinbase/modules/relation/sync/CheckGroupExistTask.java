/*
 * Checks on the running thread whether a group of the given type and id exists, then posts the
 * answer to the owner's handler for DeliverGroupExistTask.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class CheckGroupExistTask implements Runnable {
  final RelationManager owner;
  final int groupType;
  final long groupId;
  /**
   * Must not be null: the delivery calls onSuccess on it without a check.
   */
  final ResultCallback callback;

  CheckGroupExistTask(RelationManager owner, int groupType, long groupId, ResultCallback callback) {
    this.owner = owner;
    this.groupType = groupType;
    this.groupId = groupId;
    this.callback = callback;
  }

  public void run() {
    boolean exists = RelationDB.getInstance().isExistGroup(this.groupType, this.groupId);
    this.owner.handler.post(new DeliverGroupExistTask(this, exists));
  }
}
