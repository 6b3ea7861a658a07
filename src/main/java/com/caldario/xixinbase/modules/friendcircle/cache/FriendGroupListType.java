/*
 * A Gson TypeToken subclass that records List<FriendGroupMsg> in its generic superclass, so Gson
 * can still convert JSON into that list type despite type erasure.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FriendGroupListType extends TypeToken<List<FriendGroupMsg>>
{
  final FriendGroupMsgManager manager;

  FriendGroupListType(FriendGroupMsgManager manager)
  {
    super();
    this.manager = manager;
  }
}
