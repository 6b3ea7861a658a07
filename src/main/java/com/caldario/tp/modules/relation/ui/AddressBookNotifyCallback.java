package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;

class AddressBookNotifyCallback extends ResultCallback {
    final AddressBookFragment fragment;

    AddressBookNotifyCallback(AddressBookFragment addressBookFragment) {
        super();
        this.fragment = addressBookFragment;
    }

    /**
     * The friends are sorted only while the fragment is attached.
     */
    @Override
    public void onStart() {
        if (fragment.getActivity() != null) {
            fragment.sortFriends();
        }
    }

    /**
     * The adapter refresh is posted with runOnUiThread so it runs on the main thread. Nothing
     * happens when the fragment is detached.
     */
    @Override
    public void onError(int result) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new AddressBookNotifyRunnable(this));
        }
    }
}
