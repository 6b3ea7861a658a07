/*
 * Confirm button of the dissolve-class dialog. It shows the title progress bar and then asks the
 * fragment to dissolve the class. The which argument is ignored.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class DissolveClassConfirmListener implements DialogInterface.OnClickListener {
    final MoreDetailClassFragment fragment;

    DissolveClassConfirmListener(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.showTitleProgressBar();
        this.fragment.dissolveClass();
    }
}
