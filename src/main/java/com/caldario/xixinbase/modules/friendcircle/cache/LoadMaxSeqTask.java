/*
 * Reads the MAX_SEQ value that CacheSaveTask saved for one user and hands it to
 * callback.onSuccess. Any exception, including a stored value that is not a Long, goes to
 * callback.onResult instead.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.b.ResultCallback;

class LoadMaxSeqTask implements Runnable {

    final FriendGroupMsgManager manager;

    private final ResultCallback callback;

    private final int userId;

    LoadMaxSeqTask(FriendGroupMsgManager manager, int userId, ResultCallback callback) {
        this.manager = manager;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Uses the same key format CacheSaveTask writes, for example
            // FRIEND_CIRCLE_KEY42MAX_SEQ for user 42.
            Long maxSeq = (Long) AppStorage.loadObject((new StringBuilder("FRIEND_CIRCLE_KEY")).append(userId).append("MAX_SEQ").toString());
            callback.onSuccess(maxSeq);
        } catch (Exception exception) {
            exception.printStackTrace();
            callback.onResult(exception);
        }
    }
}
