/*
 * Dialog button handler that leaves CreateClassFragment by popping the back stack at once,
 * whichever button was pressed.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class CreateClassBackDialogListener implements DialogInterface.OnClickListener {
    final CreateClassFragment owner;

    CreateClassBackDialogListener(final CreateClassFragment createClassFragment) {
        this.owner = createClassFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getFragmentManager returns null when the fragment is not attached, so the pop is skipped
        // then.
        if (this.owner.getFragmentManager() != null) {
            this.owner.getFragmentManager().popBackStackImmediate();
        }
    }
}
