/*
 * Gson type token that captures List<FriendGroupMsg>, so a JSON array deserializes into that
 * generic list type.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.List;

final class UserOldMsgListToken extends com.google.gson.reflect.TypeToken<List<FriendGroupMsg>> {
}
