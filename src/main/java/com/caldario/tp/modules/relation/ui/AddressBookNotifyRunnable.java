package com.caldario.tp.modules.relation.ui;

class AddressBookNotifyRunnable implements Runnable {
    final AddressBookNotifyCallback callback;

    AddressBookNotifyRunnable(AddressBookNotifyCallback addressBookCallback) {
        super();
        this.callback = addressBookCallback;
    }

    /**
     * Redraws the friend list; it is posted to the UI thread by its caller.
     */
    @Override
    public void run() {
        callback.fragment.friendAdapter.notifyDataSetChanged();
    }
}
