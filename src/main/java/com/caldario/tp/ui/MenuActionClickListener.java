package com.caldario.tp.ui;

import android.view.View;

    /**
     * Click handler that forwards every click to activity.openShake; the clicked view
     * is ignored.
     */
    class MenuActionClickListener implements View.OnClickListener {

        final MainActivity activity;

        MenuActionClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.openShake();
        }
    }
