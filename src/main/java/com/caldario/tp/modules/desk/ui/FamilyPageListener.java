/*
 * Ties the fragment's member list to sync progress, passing the duration straight to the base
 * ProgressListener.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

class FamilyPageListener extends ProgressListener {

    final FamilyFragment fragment;

    FamilyPageListener(FamilyFragment fragment, int duration) {
        super(duration);
        this.fragment = fragment;
    }

    /**
     * Every progress update, whatever its value, re-runs loadMembers.
     */
    @Override
    public void onProgress(int progress) {
        fragment.loadMembers();
    }
}
