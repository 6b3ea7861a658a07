/*
 * Cancel handler for an InvitationFragment dialog; a click just dismisses the dialog and leaves
 * the fragment's state, such as the entered user id, unchanged.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class InvitationCancelListener implements DialogInterface.OnClickListener {
    final InvitationFragment invitationFragment;

    InvitationCancelListener(final InvitationFragment fragment) {
        invitationFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
