/*
 * Receives the result of a friend or family list fetch. On success it hands the list to a pooled
 * SaveFriendFamilyTask for storage; on failure it notifies the owner at once through its handler
 * and failTask.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ThreadPoolManager;

class FriendFamilyFetchCallback extends ResultCallback {
  final RelationManager owner;
  final int qunType;
  final TypeTracker listener;

  FriendFamilyFetchCallback(RelationManager owner, int qunType, TypeTracker listener) {
    this.owner = owner;
    this.qunType = qunType;
    this.listener = listener;
  }

  @Override
  public void onSuccess(Object result) {
    ThreadPoolManager.getInstance().submitHigh(new SaveFriendFamilyTask(this, result), 5);
  }

  @Override
  public void onFailure(int code, Object result) {
    Logger.error("RelationDao", "ACTION_GET_FRIEND_FAMILY_errorType=" + code);
    // The message carries qunType as what, 5 as arg1, the error code as arg2 and the tracker as
    // obj.
    this.owner.handler.obtainMessage(this.qunType, 5, code, this.listener).sendToTarget();
    this.owner.failTask(typeToMessage(this.qunType), code);
  }

  /**
   * Maps group type 5 to the friends action and 9 to the family action; other types get an empty
   * name.
   */
  String typeToMessage(int groupType) {
    if (groupType == 5)
      return ApiActions.ACTION_FRIENDS;
    if (groupType == 9)
      return ApiActions.ACTION_FAMILY;
    return "";
  }
}
