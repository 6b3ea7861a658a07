/*
 * Dialog button handler that starts following the account through the fragment's addAttention,
 * whichever button index it is given.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class PublicAccountInfoConfirmListener implements DialogInterface.OnClickListener {

    final PublicAccountInfoFragment fragment;

    PublicAccountInfoConfirmListener(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.addAttention();
    }
}
