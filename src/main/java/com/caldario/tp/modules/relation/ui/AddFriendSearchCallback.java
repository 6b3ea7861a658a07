/*
 * Receives the result of a user search for AddFriendFragment and always hides the title spinner
 * first. No users opens a not-found dialog. Exactly one user opens that user's detail page
 * directly. Several users open a result list, carrying the fragment's current keyword along.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class AddFriendSearchCallback extends ResultCallback {
    final AddFriendFragment owner;

    AddFriendSearchCallback(final AddFriendFragment addFriendFragment) {
        this.owner = addFriendFragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.owner.hideTitleProgressBar();
        List<UserInfo> result = (List) object;
        // A null list and an empty list are treated alike, and a failure shows this same not-found
        // dialog.
        if (result == null || result.size() <= 0) {
            this.owner.showMessageDialog(R.string.user_not_exits);
        } else if (result.size() == 1) {
            this.owner.openDetailInfoForUserInfo(R.string.add_friend, result.get(0), true);
        } else {
            this.owner.openAddFriendSearchWithList(R.string.add_friend, result, this.owner.keyword);
        }
    }

    @Override
    public void onFailure(int code, Object object) {
        this.owner.hideTitleProgressBar();
        this.owner.showMessageDialog(R.string.user_not_exits);
    }
}
