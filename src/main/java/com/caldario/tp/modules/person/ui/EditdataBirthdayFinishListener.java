/*
 * Finish button for the birthday dialog: confirms the chooser's current value first, then hides
 * the chooser and dismisses the dialog.
 */
package com.caldario.tp.modules.person.ui;

import android.view.View;

class EditdataBirthdayFinishListener implements View.OnClickListener {
    final EditdataActivity activity;

    EditdataBirthdayFinishListener(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onClick(View view) {
        activity.birthdayChooser.confirm();
        activity.birthdayChooser.hide();
        activity.birthdayDialog.dismiss();
    }
}
