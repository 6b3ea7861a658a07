package com.caldario.tp.ui;

import android.content.DialogInterface;

import com.caldario.tp.utils.LogoutManager;

    /**
     * Confirm button of the exit question: logs out with the flag true, so the process ends.
     */
    class ConfirmExitListener implements DialogInterface.OnClickListener {

        final MainActivity activity;

        ConfirmExitListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            LogoutManager.logOut(true, activity);
            dialog.dismiss();
        }
    }
