/*
 * Stores a fetched friend or family list as one group in the database, then tells the owner the
 * request is done.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class SaveFriendFamilyTask implements Runnable {
  final FriendFamilyFetchCallback task;
  final Object result;

  SaveFriendFamilyTask(FriendFamilyFetchCallback task, Object result) {
    this.task = task;
    this.result = result;
  }

  public void run() {
    GroupInfo groupInfo = new GroupInfo();
    // The result must be a List, or the cast throws before anything is saved.
    List list = (List)this.result;
    groupInfo.setQunType(this.task.qunType);
    // Type 5 becomes class id 3 with the friends label; any other type, such as 9, becomes class
    // id 2 with the family label.
    if (this.task.qunType == 5) {
      groupInfo.setClassId(3L);
      groupInfo.setClassName("我的好友");
      groupInfo.setMembers(list);
    } else {
      groupInfo.setClassId(2L);
      groupInfo.setClassName("我的家人");
      groupInfo.setMembers(list);
    }
    // Deletes before inserting so the stored group is replaced, under the lock
    // QueryGroupMembersTask shares, so a member read sees either the old data or the new.
    synchronized ("ASYNC_REFRESH_DB") {
      RelationDB.getInstance().deleteGroupInfos(this.task.qunType);
      RelationDB.getInstance().insertGroupInfo(groupInfo);
      RelationDB.getInstance().deleteGroupDetail(groupInfo.getQunType(), groupInfo.getGroupId());
      RelationDB.getInstance().insertGroupDetails(groupInfo, true);
    }
    this.task.owner.onRequestDone(this.task.listener, this.task.qunType);
    this.task.owner.finishTask(this.task.typeToMessage(this.task.qunType));
  }
}
