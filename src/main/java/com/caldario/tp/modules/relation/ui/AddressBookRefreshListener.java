package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

class AddressBookRefreshListener extends ProgressListener {
    final AddressBookFragment fragment;

    AddressBookRefreshListener(AddressBookFragment addressBookFragment, int loadPriority) {
        super(loadPriority);
        this.fragment = addressBookFragment;
    }

    /**
     * Each progress tick triggers the same call with false; the progress value is not used.
     */
    @Override
    public void onProgress(int progress) {
        Logger.d("AddressBookFragment", "mRefreshDBListener");
        fragment.loadGroupMembers(false);
    }
}
