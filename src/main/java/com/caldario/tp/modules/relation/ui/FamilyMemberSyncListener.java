package com.caldario.tp.modules.relation.ui;

import com.caldario.msgcloud.callback.ConnectionListener;

/**
 * Only a completed connection matters here, and it rebinds the title clicks. Disconnecting and
 * reconnecting are ignored.
 */
class FamilyMemberSyncListener implements ConnectionListener {

    final FamilyMemberFragment fragment;

    FamilyMemberSyncListener(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDisconnected() {
        // Do nothing
    }

    @Override
    public void onConnected() {
        fragment.bindTitleClicks();
    }

    @Override
    public void onReconnecting() {
        // Do nothing
    }
}
