/*
 * Hides the birthday chooser of EditdataActivity whenever the birthday dialog is dismissed, so the
 * chooser is hidden even when the dialog closes without a selection.
 */
package com.caldario.tp.modules.person.ui;

import android.content.DialogInterface;

class EditdataBirthdayDismissListener implements DialogInterface.OnDismissListener {
    final EditdataActivity activity;

    EditdataBirthdayDismissListener(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onDismiss(DialogInterface dialogInterface) {
        activity.birthdayChooser.hide();
    }
}
