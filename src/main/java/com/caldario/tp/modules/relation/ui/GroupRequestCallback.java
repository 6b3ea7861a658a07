/*
 * Connects a sync ProgressListener to GroupFragment so each reported step triggers a fresh
 * discussion-group load; the progress value itself is not used.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

/**
 * Calls loadDiscussionGroups on every progress update; duration goes to ProgressListener.
 */
class GroupRequestCallback extends ProgressListener {
    final GroupFragment groupFragment;

    GroupRequestCallback(final GroupFragment fragment, final int duration) {
        super(duration);
        groupFragment = fragment;
    }

    @Override
    public void onProgress(final int progress) {
        groupFragment.loadDiscussionGroups();
    }
}
