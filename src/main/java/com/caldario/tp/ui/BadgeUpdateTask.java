/*
 * Runnable that writes a new count into the activity's count badge, places the badge from its
 * measured width and only then makes it visible.
 */
package com.caldario.tp.ui;

import android.view.View;

    /**
     * 刷新新消息数量显示
     */
    class BadgeUpdateTask implements Runnable {

        final MainActivity activity;
        final int count;

        BadgeUpdateTask(MainActivity activity, int count) {
            this.activity = activity;
            this.count = count;
        }

        @Override
        public void run() {
            // Concatenating with an empty string gives the decimal text, e.g. 5 becomes "5".
            activity.countBadge.setText(count + "");
            activity.layoutCountBadge(activity.countBadge.getMeasuredWidth());
            activity.countBadge.setVisibility(View.VISIBLE);
        }
    }
