/*
 * Dialog button handler that only dismisses the dialog; the stored IntoClassFragment reference is
 * kept but not touched by the click.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class IntoClassCancelListener implements DialogInterface.OnClickListener {
    final IntoClassFragment intoClassFragment;

    IntoClassCancelListener(final IntoClassFragment fragment) {
        intoClassFragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
