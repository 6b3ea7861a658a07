package com.caldario.tp.modules.relation.ui;

class AddressBookAdapterRefreshRunnable implements Runnable {
    final AddressBookFragment fragment;

    AddressBookAdapterRefreshRunnable(AddressBookFragment addressBookFragment) {
        super();
        this.fragment = addressBookFragment;
    }

    /**
     * Redraws the friend list and must run on the UI thread.
     */
    @Override
    public void run() {
        fragment.friendAdapter.notifyDataSetChanged();
    }
}
