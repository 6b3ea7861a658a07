/*
 * Runnable that hides the activity's first-tab badge with GONE, so the hidden badge also stops
 * taking layout space.
 */
package com.caldario.tp.ui;

import android.view.View;

    class BadgeHideTask implements Runnable {

        final MainActivity activity;

        BadgeHideTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.firstTabBadge.setVisibility(View.GONE);
        }
    }
