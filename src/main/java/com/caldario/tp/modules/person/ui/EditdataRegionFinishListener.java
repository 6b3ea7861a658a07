/*
 * Finish button for the region dialog: confirms the city chooser's current choice, then hides the
 * chooser and dismisses the dialog, in that order.
 */
package com.caldario.tp.modules.person.ui;

import android.view.View;

class EditdataRegionFinishListener implements View.OnClickListener {
    final EditdataActivity activity;

    EditdataRegionFinishListener(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onClick(View view) {
        activity.cityChooser.confirm();
        activity.cityChooser.hide();
        activity.regionDialog.dismiss();
    }
}
