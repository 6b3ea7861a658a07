package com.caldario.tp.modules.relation.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.relation.callback.StatusCallback;

class AddressBookGroupMsgListener implements StatusCallback {
    final AddressBookFragment fragment;

    AddressBookGroupMsgListener(AddressBookFragment addressBookFragment) {
        super();
        this.fragment = addressBookFragment;
    }

    @Override
    public void onStatus(int status) {
    	Logger.log("debug", "msgGroup:"+status);
        // Statuses 3, 4 and 7 refresh the new-friend badge from the counts for 3 and 4. Status 2
        // refreshes the grade badge, 1 the group badge, and any other status refreshes no badge.
        if(status == 3 || status == 4 || status == 7){
            fragment.bindCountView(fragment.newFriendCountText, new int[]{3, 4});
        }
        else if (status == 2) {
            fragment.bindCountView(fragment.gradeCountText, new int[]{2});
        }
        else if(status == 1){
            fragment.bindCountView(fragment.groupCountText, new int[]{1});
        }
        // The main unread count is refreshed for every status.
        fragment.getMainActivity().updateUnreadCount();
    }
}
