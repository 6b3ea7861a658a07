package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class MoreDetailClassExitDialogListener implements DialogInterface.OnClickListener {
    final MoreDetailClassFragment fragment;

    MoreDetailClassExitDialogListener(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loading is shown before quitClass starts the request.
        this.fragment.showLoading();
        this.fragment.quitClass();
    }
}
