/*
 * Handles the result of a user lookup for AddFriendFragment: the title progress bar is hidden in
 * every case, then a found user's detail page opens with the add-friend back text, or a dialog
 * asks the user to check the number.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

class AddFriendUserInfoCallback extends ResultCallback {
    final AddFriendFragment owner;

    AddFriendUserInfoCallback(final AddFriendFragment addFriendFragment) {
        this.owner = addFriendFragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.hideTitleProgressBar();
        UserInfo info = (UserInfo) object;
        // A null result or a user id of 0 counts as not found and gets the same dialog as a
        // failure.
        if (info == null || info.getUserId() == 0) {
            this.owner.showMessageDialog(R.string.please_check_num);
        } else {
            this.owner.openDetailInfoForUserInfo(R.string.add_friend, info, true);
        }
    }

    @Override
    public void onFailure(int code, Object object) {
        this.owner.hideTitleProgressBar();
        this.owner.showMessageDialog(R.string.please_check_num);
    }
}
