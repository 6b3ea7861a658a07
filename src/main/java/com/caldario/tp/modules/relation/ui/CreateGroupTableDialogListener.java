/*
 * Dialog button handler for CreateGroupTableFragment whose click does nothing beyond what the
 * dialog itself does.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class CreateGroupTableDialogListener implements DialogInterface.OnClickListener {
    final CreateGroupTableFragment owner;

    CreateGroupTableDialogListener(final CreateGroupTableFragment createGroupTableFragment) {
        this.owner = createGroupTableFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
