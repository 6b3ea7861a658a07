/*
 * Same flow as the array-pair variant, but with one int array of types: query, optionally attach
 * members, then post to the owner's handler.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.List;

class QueryGroupsByTypesTask implements Runnable {
  final RelationManager owner;
  final int[] types;
  final boolean refresh;
  final ResultCallback callback;

  QueryGroupsByTypesTask(RelationManager owner, int[] types, boolean refresh, ResultCallback callback) {
    this.owner = owner;
    this.types = types;
    this.refresh = refresh;
    this.callback = callback;
  }

  public void run() {
    List<GroupInfo> list = RelationDB.getInstance().queryGroupsByTypes(this.types);
    // setMembers runs on the list before it is posted, so the callback gets filled groups only
    // when refresh is true.
    if (this.refresh)
      RelationDB.getInstance().setMembers(list);
    this.owner.handler.post(new DeliverGroupsByTypesTask(this, list));
  }
}
