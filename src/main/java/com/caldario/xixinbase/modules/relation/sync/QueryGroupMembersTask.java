/*
 * Loads all members of a group from the database and posts them to the owner's handler for
 * delivery, which may start a refetch there when the list is empty.
 */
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

  QueryGroupMembersTask(RelationManager owner, int groupType, long groupId, ResultCallback callback) {
    this.owner = owner;
    this.groupType = groupType;
    this.groupId = groupId;
    this.callback = callback;
  }

  public void run() {
    // Locks the interned literal that SaveFriendFamilyTask also uses, so this read never runs
    // between that task's delete and insert; the list must be non-null for the size log.
    synchronized ("ASYNC_REFRESH_DB") {
      List list = RelationDB.getInstance().queryGroupAllUser(this.groupType, this.groupId);
      Logger.debug("devlog", "groupMembers.size = " + list.size());
      this.owner.handler.post(new DeliverGroupMembersTask(this, list));
    }
  }
}
