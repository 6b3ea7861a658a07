package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class ExitGroupConfirmListener implements DialogInterface.OnClickListener {
    final MoreDetailGroupFragment fragment;

    ExitGroupConfirmListener(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Loading shows before the group quit request. ExitGroupCallback receives this listener,
        // which gives it the fragment.
        this.fragment.showTitleProgressBar();
        RelationManager.getInstance()
                .quitGroup(this.fragment.getActivity(), this.fragment.groupId, new ExitGroupCallback(this));
    }
}
