/*
 * Progress listener whose every update, whatever its value, rebuilds GroupFragment's title bar;
 * duration is handed to the ProgressListener constructor.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

class GroupRefreshCallback extends ProgressListener {
    final GroupFragment groupFragment;

    GroupRefreshCallback(final GroupFragment fragment, final int duration) {
        super(duration);
        groupFragment = fragment;
    }

    @Override
    public void onProgress(final int progress) {
        groupFragment.initTitleBar();
    }
}
