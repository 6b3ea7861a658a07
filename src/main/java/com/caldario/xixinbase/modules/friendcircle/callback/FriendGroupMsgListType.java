/*
 * Gson TypeToken that keeps List<FriendGroupMsg> at runtime, used when parsing getRespMsg
 * responses.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.List;

final class FriendGroupMsgListType extends com.google.gson.reflect.TypeToken<List<FriendGroupMsg>> {

}
