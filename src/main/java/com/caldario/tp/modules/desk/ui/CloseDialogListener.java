/*
 * Dialog button handler that closes AddVideoActivity, whichever button was pressed.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

    final AddVideoActivity activity;

    CloseDialogListener(AddVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
