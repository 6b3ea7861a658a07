package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

/**
 * Calls loadMembers again on every progress report. The progress value itself is ignored.
 */
class FamilyMemberPageListener extends ProgressListener {

    final FamilyMemberFragment fragment;

    FamilyMemberPageListener(FamilyMemberFragment fragment, int progress) {
        super(progress);
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int progress) {
        fragment.loadMembers();
    }
}
