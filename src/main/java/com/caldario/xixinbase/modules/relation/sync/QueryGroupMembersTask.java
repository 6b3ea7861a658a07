package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class QueryGroupMembersTask implements Runnable {
  final RelationManager owner;
  final int groupType;
  final long groupId;
  final ResultCallback callback;

  QueryGroupMembersTask(RelationManager paramRelationManager, int paramInt, long paramLong, ResultCallback paramResultCallback) {
    this.owner = paramRelationManager;
    this.groupType = paramInt;
    this.groupId = paramLong;
    this.callback = paramResultCallback;
  }

  public void run() {
    // Shares the lock with SaveFriendFamilyTask, so the member query waits for a running replace
    // to finish. Posting inside the lock only enqueues the delivery.
    synchronized ("ASYNC_REFRESH_DB") {
      List localList = RelationDB.getInstance().queryGroupAllUser(this.groupType, this.groupId);
      Logger.debug("devlog", "groupMembers.size = " + localList.size());
      this.owner.handler.post(new DeliverGroupMembersTask(this, localList));
    }
  }
}
