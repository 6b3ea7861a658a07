/*
 * A callback that receives a friend-circle message together with an integer value for an action.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

public abstract interface OnFriendMsgListener
{
  public abstract void onFriendMsgAction(FriendGroupMsg msg, int value);
}
