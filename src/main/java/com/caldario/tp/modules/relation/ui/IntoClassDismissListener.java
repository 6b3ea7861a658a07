/*
 * Dismisses the dialog on click and does nothing else; like IntoClassCancelListener, it holds a
 * fragment reference it never reads.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class IntoClassDismissListener implements DialogInterface.OnClickListener {
    final IntoClassFragment intoClassFragment;

    IntoClassDismissListener(final IntoClassFragment fragment) {
        intoClassFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
