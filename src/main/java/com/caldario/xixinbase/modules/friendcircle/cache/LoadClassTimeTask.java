/*
 * Loads the stored class-circle time into manager.classCircleTime, then asks the manager to query
 * pending messages from that time for the given activity.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.ui.BaseActivityGroup;

class LoadClassTimeTask implements Runnable {

    private final BaseActivityGroup activity;

    final FriendGroupMsgManager manager;

    LoadClassTimeTask(FriendGroupMsgManager manager, BaseActivityGroup activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The key matches the one SaveClassTimeTask writes. If nothing was ever saved, 0 is
            // read, so the query then starts from time 0.
            manager.classCircleTime = Long.valueOf(AppStorage.getLongPref("CLASS_CIRCLE_KEY", 0L));
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Runs even when the read fails, using whatever manager.classCircleTime held before.
            manager.queryPendingMsgs(manager.classCircleTime, activity);
        }
        return;
    }
}
