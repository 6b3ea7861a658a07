/*
 * Queries groups that match the given type arrays, optionally fills in their members, and posts
 * the list to the owner's handler for its callback.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class QueryGroupsByTypeArraysTask implements Runnable {
  final RelationManager owner;
  final Integer[] boxedTypes;
  final int[] types;
  final boolean refresh;
  final ResultCallback callback;

  QueryGroupsByTypeArraysTask(RelationManager owner, Integer[] boxedTypes, int[] types, boolean refresh, ResultCallback callback) {
    this.owner = owner;
    this.boxedTypes = boxedTypes;
    this.types = types;
    this.refresh = refresh;
    this.callback = callback;
  }

  public void run() {
    List<GroupInfo> list = RelationDB.getInstance().queryGroupsByTypes(this.boxedTypes, this.types);
    // With refresh set, members are attached before posting so the callback sees filled groups;
    // this runs outside the lock that the save task holds.
    if (this.refresh)
      RelationDB.getInstance().setMembers(list);
    this.owner.handler.post(new DeliverGroupsByTypeArraysTask(this, list));
  }
}
