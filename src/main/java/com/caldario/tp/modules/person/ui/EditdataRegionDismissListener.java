/*
 * Hides the city chooser of EditdataActivity whenever the region dialog is dismissed, including
 * dismissals that bypass the finish button.
 */
package com.caldario.tp.modules.person.ui;

import android.content.DialogInterface;

class EditdataRegionDismissListener implements DialogInterface.OnDismissListener {
    final EditdataActivity activity;

    EditdataRegionDismissListener(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onDismiss(DialogInterface dialogInterface) {
        activity.cityChooser.hide();
    }
}
