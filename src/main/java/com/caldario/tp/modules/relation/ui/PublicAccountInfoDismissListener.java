/*
 * Dialog button handler that only dismisses its dialog, leaving the fragment and the account's
 * attention state untouched.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class PublicAccountInfoDismissListener implements DialogInterface.OnClickListener {

    final PublicAccountInfoFragment fragment;

    PublicAccountInfoDismissListener(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
