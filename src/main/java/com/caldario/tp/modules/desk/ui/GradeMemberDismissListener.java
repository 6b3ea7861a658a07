/*
 * Handles a dialog button by only dismissing the dialog, leaving every selection as it was.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.DialogInterface;

class GradeMemberDismissListener implements DialogInterface.OnClickListener {
    final GradeMemberListfragment fragment;

    GradeMemberDismissListener(
            GradeMemberListfragment gradeMemberListfragment) {
        this.fragment = gradeMemberListfragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
