/*
 * Pairs the cached friend-circle messages with a map of user info keyed by a Long id.
 * LoadCacheTask fills both fields.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.List;
import java.util.Map;

public class CachedFriendData {
    public List<FriendGroupMsg> friendGroupMsgs;
    public Map<Long, BaseUserInfo> userInfoMap;
}
