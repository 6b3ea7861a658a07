/*
 * Sets the AddGroupFragment's loading flag to true whenever the dialog it is attached to is
 * dismissed.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class AddGroupDismissListener implements DialogInterface.OnDismissListener {

    final AddGroupFragment fragment;

    AddGroupDismissListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.loading = true;
    }

}
