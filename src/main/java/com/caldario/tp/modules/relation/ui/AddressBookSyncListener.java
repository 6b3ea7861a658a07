package com.caldario.tp.modules.relation.ui;

import com.caldario.msgcloud.callback.ConnectionListener;

class AddressBookSyncListener implements ConnectionListener {
    final AddressBookFragment fragment;

    AddressBookSyncListener(AddressBookFragment addressBookFragment) {
        super();
        this.fragment = addressBookFragment;
    }

    /**
     * Friends reload on every connection. The disconnect and reconnecting events are ignored.
     */
    @Override
    public void onConnected() {
        fragment.loadFriends();
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onReconnecting() {

    }
}
