package com.caldario.tp.ui;

import android.view.View;

    /**
     * Click handler that forwards every click to activity.showUserInfo; the clicked view
     * is ignored.
     */
    class MenuEntryClickListener implements View.OnClickListener {

        final MainActivity activity;

        MenuEntryClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.showUserInfo();
        }
    }
