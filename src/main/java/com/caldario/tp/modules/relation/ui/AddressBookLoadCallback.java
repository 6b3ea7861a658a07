package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class AddressBookLoadCallback extends ResultCallback {
    final AddressBookFragment fragment;

    AddressBookLoadCallback(AddressBookFragment addressBookFragment) {
        this.fragment = addressBookFragment;
    }

    /**
     * Ends the pull-to-refresh animation and rebuilds the title bar.
     */
    @Override
    public void onStart() {
        fragment.listView.stopRefresh();
        this.fragment.initTitleBar();
    }

    /**
     * Every error code gets the same time-out toast.
     */
    @Override
    public void onError(int result) {
        fragment.listView.stopRefresh();
        fragment.showToast(R.string.login_error_time_out);
    }
}
