/*
 * Bridges notify-database changes to the activity's unread count; the log line comes first, so a
 * trace shows each trigger even if the update throws.
 */
package com.caldario.tp.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.relation.callback.StatusCallback;

    /**
     * Any notify database change triggers updateUnreadCount; the status value is ignored.
     */
    class NotifiDbChangeListener implements StatusCallback {

        final MainActivity activity;

        NotifiDbChangeListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStatus(int status) {
            Logger.d("MainActivity", "registNotifiDBChangedListener");
            // Runs on whatever thread delivers onStatus; no thread switch is made here.
            activity.updateUnreadCount();
        }
    }
