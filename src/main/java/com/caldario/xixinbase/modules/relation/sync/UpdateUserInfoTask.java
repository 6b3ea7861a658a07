/*
 * Writes a user's info to the database on the running thread and, when a callback is given,
 * reports the user on the owner's handler.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

class UpdateUserInfoTask implements Runnable {
  final RelationManager owner;
  final UserInfo user;
  final ResultCallback callback;

  UpdateUserInfoTask(RelationManager owner, UserInfo user, ResultCallback callback) {
    this.owner = owner;
    this.user = user;
    this.callback = callback;
  }

  public void run() {
    RelationDB.getInstance().updateUserInfo(this.user, true);
    // With a null callback the write still happens, but neither the delivery nor
    // dispatchRefresh(5) runs.
    if (this.callback != null) {
      this.owner.handler.post(new DeliverUserUpdateTask(this));
      this.owner.dispatchRefresh(5);
    }
  }
}
