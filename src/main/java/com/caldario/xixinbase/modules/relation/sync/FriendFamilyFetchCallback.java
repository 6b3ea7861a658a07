package com.caldario.xixinbase.modules.relation.sync;

import android.os.Message;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ThreadPoolManager;

class FriendFamilyFetchCallback extends ResultCallback {
  final RelationManager owner;
  final int qunType;
  final TypeTracker listener;

  FriendFamilyFetchCallback(RelationManager paramRelationManager, int paramInt, TypeTracker paramTypeTracker) {
    this.owner = paramRelationManager;
    this.qunType = paramInt;
    this.listener = paramTypeTracker;
  }

  @Override
  public void onSuccess(Object paramObject) {
    ThreadPoolManager.getInstance().submitHigh(new SaveFriendFamilyTask(this, paramObject), 5);
  }

  @Override
  public void onFailure(int paramInt, Object paramObject) {
    Logger.error("RelationDao", "ACTION_GET_FRIEND_FAMILY_errorType=" + paramInt);
    Message localMessage = this.owner.handler.obtainMessage(this.qunType, 5, paramInt, this.listener);
    localMessage.sendToTarget();
    this.owner.failTask(typeToMessage(this.qunType), paramInt);
  }

  /**
   * Type 5 maps to the friends action and 9 to the family action. Any other type gives an empty
   * string.
   */
  String typeToMessage(int paramInt) {
    if (paramInt == 5)
      return ApiActions.ACTION_FRIENDS;
    if (paramInt == 9)
      return ApiActions.ACTION_FAMILY;
    return "";
  }
}
