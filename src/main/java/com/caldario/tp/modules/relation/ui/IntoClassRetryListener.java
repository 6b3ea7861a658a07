/*
 * Dialog button handler that restarts the join by calling IntoClassFragment.joinClass on each
 * click, without checking which button was pressed.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class IntoClassRetryListener implements DialogInterface.OnClickListener {
    final IntoClassFragment intoClassFragment;

    IntoClassRetryListener(final IntoClassFragment fragment) {
        intoClassFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Confirming calls joinClass; the dialog is not dismissed here.
        intoClassFragment.joinClass();
    }
}
