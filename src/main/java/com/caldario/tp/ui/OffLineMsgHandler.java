/*
 * Message filter that, on the first offline message, broadcasts ACTION_OFF_LINE with flag false
 * and marks the activity so later messages send nothing.
 */
package com.caldario.tp.ui;

import android.content.Intent;

import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.xixinbase.modules.tcp.MessageFilter;

    class OffLineMsgHandler implements MessageFilter {

        final MainActivity activity;

        OffLineMsgHandler(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldHandle(int msgType, MessageNotify mn, boolean isHavePermissions) {
            Logger.d("MainActivity", "handlerMsg hasTipLogOut=" + activity.hasTipLogOut);
            // hasTipLogOut makes the broadcast one-shot per activity; shouldHandle returns true
            // either way, so every message passed here counts as handled.
            if (!activity.hasTipLogOut) {
                activity.hasTipLogOut = true;
                final Intent intent = new Intent("ACTION_OFF_LINE");
                intent.putExtra("flag", false);
                activity.sendBroadcast(intent);
            }
            return true;
        }
    }
