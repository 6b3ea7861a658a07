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

  QueryGroupsByTypesTask(RelationManager paramRelationManager, int[] paramArrayOfInt, boolean paramBoolean, ResultCallback paramResultCallback) {
    this.owner = paramRelationManager;
    this.types = paramArrayOfInt;
    this.refresh = paramBoolean;
    this.callback = paramResultCallback;
  }

  /**
   * With refresh set, setMembers runs on the queried list before it is posted, so the callback
   * sees the list only after members are set.
   */
  public void run() {
    List<GroupInfo> localList = RelationDB.getInstance().queryGroupsByTypes(this.types);
    if (this.refresh)
      RelationDB.getInstance().setMembers(localList);
    this.owner.handler.post(new DeliverGroupsByTypesTask(this, localList));
  }
}
