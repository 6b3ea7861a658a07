/*
 * Reads one group's info by type and id on the thread that runs it, then posts the result to the
 * owner's handler so DeliverGroupInfoTask can give it to the callback there.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class QueryGroupInfoTask implements Runnable {
  final RelationManager owner;
  final int groupType;
  final long groupId;
  final ResultCallback callback;

  QueryGroupInfoTask(RelationManager owner, int groupType, long groupId, ResultCallback callback) {
    this.owner = owner;
    this.groupType = groupType;
    this.groupId = groupId;
    this.callback = callback;
  }

  public void run() {
    GroupInfo groupInfo = RelationDB.getInstance().queryGroupInfo(this.groupType, this.groupId);
    this.owner.handler.post(new DeliverGroupInfoTask(this, groupInfo));
  }
}
