/*
 * Dialog button listener whose onClick does nothing; it keeps a reference to the activity but
 * never reads it.
 */
package com.caldario.tp.ui;

import android.content.DialogInterface;

    class EmptyDialogClickListener implements DialogInterface.OnClickListener {

        final MainActivity activity;

        EmptyDialogClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }
