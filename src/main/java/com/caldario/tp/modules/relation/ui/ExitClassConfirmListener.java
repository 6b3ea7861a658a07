/*
 * Confirms the exit-class dialog: whichever button this is attached to, the handler ignores its
 * arguments and asks the fragment to quit the class.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class ExitClassConfirmListener implements DialogInterface.OnClickListener {
    final MoreDetailClassFragment fragment;

    ExitClassConfirmListener(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loading is shown before quitClass starts the request.
        this.fragment.showTitleProgressBar();
        this.fragment.quitClass();
    }
}
