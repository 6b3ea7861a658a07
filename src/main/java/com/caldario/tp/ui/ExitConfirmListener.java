package com.caldario.tp.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.caldario.tp.utils.LogoutManager;

    /**
     * Exit button: finishes this activity, then exits the app through the given context.
     */
    class ExitConfirmListener implements DialogInterface.OnClickListener {

        final MainActivity activity;
        final Context context;

        ExitConfirmListener(MainActivity a, Context c) {
            activity = a;
            context = c;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // finish is called before exitApp.
            activity.finish();
            LogoutManager.exitApp(context);
        }
    }
