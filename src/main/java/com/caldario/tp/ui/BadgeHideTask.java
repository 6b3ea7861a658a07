package com.caldario.tp.ui;

import android.view.View;

    /**
     * UI-thread runnable that hides firstTabBadge with GONE.
     */
    class BadgeHideTask implements Runnable {

        final MainActivity activity;

        BadgeHideTask(MainActivity a) {
            activity = a;
        }

        @Override
        public void run() {
            activity.firstTabBadge.setVisibility(View.GONE);
        }
    }
