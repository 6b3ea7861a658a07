/*
 * Receives one page of offline notifications. It dispatches them, saves the next timestamp for the
 * signed-in user and asks the manager for another page while the total is positive. index and
 * pageSize are passed back unchanged to requestGroupSync, so paging moves forward through
 * next_time. Error 405 clears both per-user markers and reloads everything, and other failures are
 * ignored.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.Notification;
import com.caldario.xixinbase.modules.relation.bean.OffLineNotification;

import java.util.List;

class OfflineNotificationCallback extends ResultCallback {
    final RelationManager rm;
    final int index;
    final int pageSize;

    @Override
    public void onFailure(int code, Object result) {
        // 405: reset the sync markers of the current user and reload everything
        if (code == 405) {
            StringBuilder prefKey = new StringBuilder();
            prefKey.append("SP_FLAG_ISNEED_REFRESH_ALL");
            // Each key is the flag name followed by the current user id, read with default 0. For
            // user 7 the key is SP_FLAG_ISNEED_REFRESH_ALL7, and with no user stored it ends in 0.
            prefKey.append(AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0));
            AppStorage.putLongPref(prefKey.toString(), 0L);
            prefKey = new StringBuilder();
            prefKey.append("SP_FLAG_OFFLINE_NOTIFICATION_TIME");
            prefKey.append(AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0));
            AppStorage.putLongPref(prefKey.toString(), 0L);
            // Both markers are zeroed before refreshData is called.
            this.rm.refreshData();
        }

    }

    @Override
    public void onSuccess(Object result) {
        OffLineNotification notification = (OffLineNotification) result;
        Logger.log("debug", "refreshOffLineNotication success");
        // A null reply is only logged. No time is saved and no further page is requested.
        if (notification != null) {
            List<Notification> notices = notification.getNoticeLits();
            if (notices != null && !notices.isEmpty()) {
                NotificationDispatcher.getInstance().postAll(notices);
            }

            StringBuilder prefKey = new StringBuilder();
            prefKey.append("SP_FLAG_OFFLINE_NOTIFICATION_TIME");
            prefKey.append(AppStorage.getIntPref("SHARE_PRE_CURR_LOGIN_USER", 0));
            AppStorage.putLongPref(prefKey.toString(), notification.getNext_time());
            // A positive total requests the next page from the next_time just saved. A total of 0
            // ends the chain.
            if (notification.getTotal() > 0) {
                this.rm.requestGroupSync(this.index, notification.getNext_time(), this.pageSize);
            }
        }

    }

    OfflineNotificationCallback(RelationManager manager, int index, int pageSize) {
        this.rm = manager;
        this.index = index;
        this.pageSize = pageSize;
    }
}
