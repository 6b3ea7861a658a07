package com.caldario.xixinbase.modules.friendcircle.cache;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.ui.BaseActivityGroup;

/**
 * Reads the CLASS_CIRCLE_KEY time and then queries pending messages.
 */
class LoadClassTimeTask implements Runnable {

    private final BaseActivityGroup activity;

    final FriendGroupMsgManager manager;

    LoadClassTimeTask(FriendGroupMsgManager manager, BaseActivityGroup baseactivitygroup) {
        this.manager = manager;
        activity = baseactivitygroup;
    }

    @Override
    public void run() {
        try {
            // Defaults to 0 when SaveClassTimeTask never stored a value.
            manager.lastUserId = Long.valueOf(AppStorage.getLongPref("CLASS_CIRCLE_KEY", 0L));
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Runs even when the read fails, using whatever manager.lastUserId held before.
            manager.queryPendingMsgs(manager.lastUserId, activity);
        }
        return;
    }
}
