package com.caldario.tp.ui;

import android.view.View;

    /**
     * Click handler that forwards every click to activity.openSettings; the clicked view
     * is ignored.
     */
    class MenuOptionClickListener implements View.OnClickListener {

        final MainActivity activity;

        MenuOptionClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.openSettings();
        }
    }
