/*
 * Reads one user's cached message list and user-info map from AppStorage on a worker thread and
 * reports the outcome through a ResultCallback. Code 2 means the read threw, and code 1 means no
 * messages were found. Success delivers a CachedFriendData that holds both values.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;
import java.util.Map;

class LoadCacheTask implements Runnable {

    final FriendGroupMsgManager manager;

    private final ResultCallback callback;

    private final int userId;

    LoadCacheTask(FriendGroupMsgManager manager, int userId, ResultCallback callback) {
        this.manager = manager;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        List list = null;
        CachedFriendData cachedData = null;
        try {
            // This is the same lock CacheSaveTask holds while writing, so neither key is read in
            // the middle of a save.
            synchronized (FriendGroupMsgManager.TAG_EMPTY) {
                cachedData = new CachedFriendData();
                list = (List) AppStorage.loadObject((new StringBuilder("FRIEND_CIRCLE_KEY")).append(userId).toString());
                Map map = (Map) AppStorage.loadObject((new StringBuilder("FRIEND_CIRCLE_KEY")).append(userId).append("MAP").toString());
                cachedData.friendGroupMsgs = list;
                cachedData.userInfoMap = map;
            }
        } catch (Exception exception) {
            callback.onError(2);
            exception.printStackTrace();
            return;
        }
        // A null list counts the same as an empty one. The map is not checked, so a success can
        // carry a null userInfoMap.
        if (callback != null) {
            // An empty stored list is reported as error 1.
            if (list == null || list.size() <= 0)
                callback.onError(1);
            else
                callback.onSuccess(cachedData);
        }
    }
}
