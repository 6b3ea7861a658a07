/*
 * Stores the given time under the CLASS_CIRCLE_KEY long preference, which LoadClassTimeTask later
 * reads back into manager.classCircleTime.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.AppStorage;

class SaveClassTimeTask implements Runnable {

    private final long time;

    final FriendGroupMsgManager manager;

    SaveClassTimeTask(FriendGroupMsgManager manager, long time) {
        this.manager = manager;
        this.time = time;
    }

    @Override
    public void run() {
        AppStorage.putLongPref("CLASS_CIRCLE_KEY", time);
    }
}
