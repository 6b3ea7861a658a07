/*
 * Closes the WriteMailActivity dialog it is attached to and does nothing else; the activity
 * reference it keeps is not read.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.DialogInterface;

class WriteMailDismissClickListener implements DialogInterface.OnClickListener {
    final WriteMailActivity writeMailActivity;

    WriteMailDismissClickListener(WriteMailActivity writeMailActivity) {
        this.writeMailActivity = writeMailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
