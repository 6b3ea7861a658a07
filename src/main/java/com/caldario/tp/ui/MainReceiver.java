/*
 * Broadcast receiver that hands every received intent, with its context, to the activity's
 * handleBroadcast; it does no filtering of its own.
 */
package com.caldario.tp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

    class MainReceiver extends BroadcastReceiver {

        final MainActivity activity;

        MainReceiver(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            activity.handleBroadcast(intent, context);
        }
    }
