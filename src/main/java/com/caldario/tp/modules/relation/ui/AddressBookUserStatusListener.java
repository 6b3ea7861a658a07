package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.callback.ProgressCallback;

class AddressBookUserStatusListener implements ProgressCallback {
    final AddressBookFragment fragment;

    AddressBookUserStatusListener(AddressBookFragment addressBookFragment) {
        super();
        this.fragment = addressBookFragment;
    }

    /**
     * The id is matched to a friend, whose cstatus takes the progress value. The probe object
     * carries only the user id, so the lookup finds the friend only if UserInfo equality compares
     * user ids.
     */
    @Override
    public void onProgress(int id, int progress, int max) {
        UserInfo info = new UserInfo();
        info.setUserId(id);
        int pos = fragment.friends.indexOf(info);
        if (pos != -1) {
            UserInfo curInfo = fragment.friends.get(pos);
            curInfo.setCstatus(progress);
        }
        // The list is re-sorted even when no friend matched, but only while the fragment is
        // attached.
        if (fragment.getActivity() != null) {
            fragment.sortFriends();
        }
    }
}
