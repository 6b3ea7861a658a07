package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class DismissGroupConfirmListener implements DialogInterface.OnClickListener {
    final MoreDetailGroupFragment fragment;

    DismissGroupConfirmListener(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loading shows before the remote group destroy, and its callback hides it on both success
        // and failure.
        this.fragment.showTitleProgressBar();
        RelationManager.getInstance().destroyGroup(this.fragment.getActivity(), this.fragment.groupId,
                new MoreDetailGroupDismissCallback(this));
    }
}
