package com.caldario.tp.modules.relation.ui;

import com.caldario.msgcloud.callback.ConnectionListener;

/**
 * Only a completed connection matters here, and it refreshes the online status. Disconnecting and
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
        fragment.refreshOnlineStatus();
    }

    @Override
    public void onReconnecting() {
        // Do nothing
    }
}
