package com.caldario.tp.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.caldario.tp.utils.LogoutManager;

    /**
     * Confirm button of the logged-in-elsewhere notice: finishes this activity, then logs out to the
     * login form through the given context.
     */
    class ExitConfirmListener implements DialogInterface.OnClickListener {

        final MainActivity activity;
        final Context context;

        ExitConfirmListener(MainActivity activity, Context context) {
            this.activity = activity;
            this.context = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // finish is called before logout.
            activity.finish();
            LogoutManager.logout(context);
        }
    }
