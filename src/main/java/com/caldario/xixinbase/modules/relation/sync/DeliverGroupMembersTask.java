/*
 * Delivers a group's member list to the query's callback on the owner's handler.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class DeliverGroupMembersTask implements Runnable {
  final QueryGroupMembersTask task;
  final List members;

  DeliverGroupMembersTask(QueryGroupMembersTask task, List members) {
    this.task = task;
    this.members = members;
  }

  public void run() {
    if ((this.members == null) || (this.members.isEmpty())) {
      // For a null or empty list, only types 1, 2 and 4 start a member fetch, using a placeholder
      // GroupInfo that holds just the id and type; an empty list for type 3 starts no fetch.
      switch (this.task.groupType) {
      case 1:
      case 2:
      case 4:
      	GroupInfo g = new GroupInfo(null, Long.valueOf(this.task.groupId), "", "", Integer
        .valueOf(this.task.groupType), null,null);
      	this.task.owner.fetchGroupMembers(new TypeTracker(this.task.owner, 2), g,true);
      	break;
      }
      
    }
    // The callback still gets the original list, even when it is empty.
    this.task.callback.onSuccess(this.members);
  }
}
