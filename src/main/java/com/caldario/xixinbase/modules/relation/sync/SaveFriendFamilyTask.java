package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class SaveFriendFamilyTask implements Runnable {
  final FriendFamilyFetchCallback task;
  final Object result;

  SaveFriendFamilyTask(FriendFamilyFetchCallback paramFriendFamilyFetchCallback, Object paramObject) {
    this.task = paramFriendFamilyFetchCallback;
    this.result = paramObject;
  }

  public void run() {
    GroupInfo localGroupInfo = new GroupInfo();
    // result must be a List, or the cast throws.
    List localList = (List)this.result;
    localGroupInfo.setQunType(this.task.qunType);
    // Type 5 becomes the friends group with class id 3. Every other type becomes the family group
    // with class id 2.
    if (this.task.qunType == 5) {
      localGroupInfo.setClassId(3L);
      localGroupInfo.setClassName("我的好友");
      localGroupInfo.setMembers(localList);
    } else {
      localGroupInfo.setClassId(2L);
      localGroupInfo.setClassName("我的家人");
      localGroupInfo.setMembers(localList);
    }
    // The literal is interned, so this shares a lock with QueryGroupMembersTask, and readers never
    // see the group between delete and insert.
    synchronized ("ASYNC_REFRESH_DB") {
      RelationDB.getInstance().deleteGroupInfos(this.task.qunType);
      RelationDB.getInstance().insertGroupInfo(localGroupInfo);
      RelationDB.getInstance().deleteGroupDetail(localGroupInfo.getQunType(), localGroupInfo.getGroupId());
      RelationDB.getInstance().insertGroupDetails(localGroupInfo, true);
    }
    // Listeners are told only after the lock is released.
    this.task.owner.onRequestDone(this.task.listener, this.task.qunType);
    this.task.owner.finishTask(this.task.typeToMessage(this.task.qunType));
  }
}
