/*
 * Dialog button handler that reports a cancelled result to the caller of MobileRadioActivity and
 * closes it.
 */
package com.caldario.tp.modules.desk.ui;

import android.app.Activity;
import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final MobileRadioActivity activity;

    CancelDialogListener(MobileRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The result must be set before finish so that the caller receives RESULT_CANCELED rather
        // than a default result.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
