/*
 * A callback that receives a friend-circle message together with its integer position in a list.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

public abstract interface OnFriendMsgPositionListener
{
  public abstract void onFriendMsgPositionAction(int position, FriendGroupMsg msg);
}
