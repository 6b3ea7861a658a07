/*
 * Runnable that hides the activity's count badge with GONE; BadgeUpdateTask is the one that makes
 * it visible again.
 */
package com.caldario.tp.ui;

import android.view.View;

    class CountBadgeHideTask implements Runnable {

        final MainActivity activity;

        CountBadgeHideTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.countBadge.setVisibility(View.GONE);
        }
    }
