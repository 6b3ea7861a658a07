package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

class MoreDetailClassQuitDialogListener implements DialogInterface.OnClickListener {
    final MoreDetailClassFragment fragment;

    MoreDetailClassQuitDialogListener(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loading is shown before the request so the page is blocked while it runs.
        this.fragment.showLoading();
        this.fragment.dissolveClass();
    }
}
