/*
 * Dismisses the dialog on any button press; the which argument is never read, so every button
 * behaves the same.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class AddFriendDialogClickListener implements DialogInterface.OnClickListener {

    final AddFriendFragment fragment;

    AddFriendDialogClickListener(AddFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
