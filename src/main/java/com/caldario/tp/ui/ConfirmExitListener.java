package com.caldario.tp.ui;

import android.content.DialogInterface;

import com.caldario.tp.utils.LogoutManager;

    /**
     * Confirm button that logs out with the flag true, then closes the dialog.
     */
    class ConfirmExitListener implements DialogInterface.OnClickListener {

        final MainActivity activity;

        ConfirmExitListener(MainActivity a) {
            activity = a;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            LogoutManager.logout(true, activity);
            dialog.dismiss();
        }
    }
