/*
 * Result callback that unboxes the unread count and posts an UnreadCountTask to the UI thread to
 * update the third-tab badge.
 */
package com.caldario.tp.ui;

import com.caldario.xixinbase.b.ResultCallback;

    class UnreadCountCallback extends ResultCallback {

        final MainActivity activity;

        UnreadCountCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object result) {
            // Unboxing throws on a null result.
            int count = (Integer) result;
            activity.runOnUiThread(new UnreadCountTask(this, count));
        }
    }
