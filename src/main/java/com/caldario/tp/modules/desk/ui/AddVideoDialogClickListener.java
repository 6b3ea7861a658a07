/*
 * Closes the add-video dialog on a button press. It hides the soft keyboard from the input field
 * first, so the keyboard does not stay on screen after the dialog is gone.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.DialogInterface;
import android.widget.EditText;

class AddVideoDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final AddVideoActivity activity;
    final EditText inputText;

    AddVideoDialogClickListener(AddVideoActivity activity, EditText inputText) {
        this.activity = activity;
        this.inputText = inputText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.hideSoftInput(inputText);
        dialog.dismiss();
    }

}
