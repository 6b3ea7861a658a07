/*
 * Final step of a session notification: once the icon load ends, it fills in default values and
 * posts a system notification through SystemNotificationHelper with the parent's intent.
 */
package com.caldario.tp.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.SystemNotificationHelper;

    class SessionNotifyImageCallback implements NotifyImageCallback {

        final SessionIconCallback parent;

        SessionNotifyImageCallback(SessionIconCallback parent) {
            this.parent = parent;
        }

        @Override
        public void onImageLoaded(Bitmap bitmap, String name, long time) {
            String sessionName = parent.history.getMsgContent();
            // A failed load, passed as null, falls back to the bundled notify drawable.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(parent.activity
                        .getResources(), R.drawable.notify);
            }
            // A missing name, an empty one or the literal text "null" becomes the R.string.later
            // text.
            if (name == null || "null".equals(name) || "".equals(name)) {
                name = parent.activity.getString(R.string.later);
            }
            // Blank session text, or the string "null", becomes the new_msg_notification text.
            if (parent.history == null || sessionName == null
                    || "".equals(sessionName) || "null".equals(sessionName)) {
                sessionName = parent.activity
                        .getString(R.string.new_msg_notification);
            }
            SystemNotificationHelper
                    .showNotification(parent.activity,
                            R.drawable.notify,
                            parent.activity
                                    .getString(R.string.new_msg),
                            System.currentTimeMillis(),
                            parent.activity.getString(R.string.app_name),
                            parent.activity
                                    .getString(R.string.new_msg)
                            , parent.intent, 0, 0);
        }
    }
