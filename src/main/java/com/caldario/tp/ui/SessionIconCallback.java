/*
 * First step of a session notification: it receives the session's user info, then asks the
 * activity to load the notification icon, handing the history and intent on through a
 * SessionNotifyImageCallback.
 */
package com.caldario.tp.ui;

import android.content.Intent;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;

    class SessionIconCallback extends ResultCallback {

        final MainActivity activity;
        final SessionHistory history;
        final Intent intent;

        SessionIconCallback(MainActivity activity, SessionHistory history, Intent intent) {
            this.activity = activity;
            this.history = history;
            this.intent = intent;
        }

        @Override
        public void onSuccess(Object obj) {
            // The cast has no check, so the result must be a BaseInfo or null.
            BaseInfo baseInfo = (BaseInfo) obj;
            activity.loadNotifyIcon(history, baseInfo, new SessionNotifyImageCallback(this));
        }
    }
