/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the held fragment is not
 * used by onClick.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class AddGroupDismissDialogListener implements DialogInterface.OnClickListener {

    final AddGroupFragment fragment;

    AddGroupDismissDialogListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
