/*
 * Writes one user's friend-circle cache to AppStorage on a worker thread: the map, the message
 * list, and the seq of the first message with send state 0, which is also copied into
 * manager.lastMsgId. Keys are built from FRIEND_CIRCLE_KEY plus the user id. For user 42 they are
 * FRIEND_CIRCLE_KEY42MAP, FRIEND_CIRCLE_KEY42 and FRIEND_CIRCLE_KEY42MAX_SEQ.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

class CacheSaveTask implements Runnable {

    final FriendGroupMsgManager manager;

    private final Map mapCache;

    private final List msgList;

    private final int userId;

    CacheSaveTask(FriendGroupMsgManager manager, Map mapCache, int userId, List msgList) {
        this.manager = manager;
        this.mapCache = mapCache;
        this.userId = userId;
        this.msgList = msgList;
    }

    @Override
    public void run() {
        try {
            // Uses the same FriendGroupMsgManager.TAG_EMPTY lock as LoadCacheTask, so a load never
            // reads these keys in the middle of a save.
            synchronized (FriendGroupMsgManager.TAG_EMPTY) {
                // A null map or list skips only its own key. A value that is not Serializable
                // throws ClassCastException, which the catch prints, and the remaining writes are
                // skipped.
                if (mapCache != null)
                    AppStorage.saveObject((new StringBuilder("FRIEND_CIRCLE_KEY")).append(userId).append("MAP").toString(), (Serializable) mapCache);
                if (msgList != null) {
                    AppStorage.saveObject((new StringBuilder("FRIEND_CIRCLE_KEY")).append(userId).toString(), (Serializable) msgList);
                    if (msgList.size() > 0) {
                        int count = msgList.size();
                        int i = 0;

                        // Store the seq of the first message whose send state is 0 as the max seq
                        do {
                            // If no message has send state 0, lastMsgId and the MAX_SEQ key keep
                            // their old values.
                            if (i >= count)
                                break;
                            if (((FriendGroupMsg) msgList.get(i)).getSendState() == 0) {
                                long seq = ((FriendGroupMsg) msgList.get(i)).getSeq();
                                manager.lastMsgId = seq;
                                AppStorage.saveObject((new StringBuilder("FRIEND_CIRCLE_KEY")).append(userId).append("MAX_SEQ").toString(), Long.valueOf(seq));
                                break;
                            }
                            i++;
                        } while (true);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return;
    }
}
